/*
 * Consumer whose behavior is chosen by an integer kind fixed at construction, with the target
 * object cast per kind. For kinds 0 and 1 the input is a list of questions. The category of the
 * first question is used to look up an entry in the activity's view model, scroll the activity,
 * and open its test settings dialog for that entry. For any other kind the input is an archive
 * entry, appended to the registry's per-name list.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import model.Question;
import model.QuestionEntry;
import registry.EntryRegistry;
import registry.LinkedListFactory;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

/**
 * kind 0 and 1 behave identically; any other kind files a ZipArchiveEntry under its name in the
 * registry.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept and so decides how both target and the argument must be cast.
     */
    public final int kind;
    /**
     * Must be a MainActivity for kinds 0 and 1 and an EntryRegistry otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The list must hold at least one Question, since only its first element is read.
                List list = (List) obj;
                MainActivity context = (MainActivity) target;
                QuestionEntry item = context.viewModel.getEntry(((Question) list.get(0)).quizCatId);
                context.scrollToPosition(-111, context.categoryAdapter.getItemCount());
                context.showTestSettingsDialog(context, item);
                return;
            }
            case 1: {
                List list = (List) obj;
                MainActivity context = (MainActivity) target;
                QuestionEntry item = context.viewModel.getEntry(((Question) list.get(0)).quizCatId);
                context.scrollToPosition(-111, context.categoryAdapter.getItemCount());
                context.showTestSettingsDialog(context, item);
                return;
            }
            default: {
                ZipArchiveEntry entry = (ZipArchiveEntry) obj;
                EntryRegistry registry = (EntryRegistry) target;
                // Calling getClass on the registry throws NullPointerException at once if it is
                // null.
                registry.getClass();
                String name = entry.getName();
                ((LinkedList) registry.entriesByName.computeIfAbsent(name, new LinkedListFactory(0))).addLast(entry);
                break;
            }
        }
    }
}
