/*
 * Pushes each new list value into one of two screens. Type 0 treats target and holder as
 * ScannerActivity and RecyclerBinding, and every other type treats them as FavoriteActivity and
 * FavoriteAdapter. In both cases the value must be a List: an empty list shows the empty-state
 * text, and the list is handed to the adapter for display.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.quiz.creator.question.testmaker.Activity.ScannerActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RecyclerBinding;
import app.history.HistoryAdapter;
import quiz.adapter.FavoriteAdapter;

public final class ListObserver implements Observer {

	public final int type;
	public final AppCompatActivity target;
	public final Object holder;

	public ListObserver(AppCompatActivity target, Object holder, int type) {
		this.type = type;
		this.target = target;
		this.holder = holder;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (type) {
			case 0:
				showScanHistory(target, holder, obj);
				break;
			default:
				showFavorite(target, holder, obj);
				break;
		}
	}

	//=============================================//
	//          Observe all Scanner List           //
	//=============================================//

	private static void showScanHistory(AppCompatActivity target, Object holder, Object obj) {
		ScannerActivity activity = ((ScannerActivity) target);
		RecyclerBinding binding = ((RecyclerBinding) holder);
		List data = (List) obj;
		binding.emptyText.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
		HistoryAdapter adapter = activity.adapter;
		// The differ gets the list itself, while items gets a separate ArrayList copy, so later
		// edits to items leave the differ's list unchanged.
		adapter.differ.submitList(data);
		adapter.items = new ArrayList<>(data);
	}

	//=============================================//
	//          Observe all Favorite List          //
	//=============================================//

	private static void showFavorite(AppCompatActivity target, Object holder, Object obj) {
		FavoriteActivity activity = ((FavoriteActivity) target);
		FavoriteAdapter adapter = ((FavoriteAdapter) holder);
        List data = (List) obj;
		// Visibility follows the same list, so a favorites list with no rows shows the empty text.
		adapter.submitList(data);
		((TextView) activity.binding.emptyText).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
