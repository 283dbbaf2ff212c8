/*
 * Runs one small job on the thread it is posted to or executed on, chosen by kind. Each kind casts
 * target and payload to its own types, so a caller must pair them to match the kind or a
 * ClassCastException is thrown. Several kinds finish work on activities after background jobs:
 * they hide progress, show a result or error, or share a file. Kind 10 inserts question rows in
 * one database transaction off the main thread. Kind 11 restores a zip backup, queues a kind 10
 * runnable on the repository executor for the rows it finds, and posts the outcome to the
 * manager's main-thread handler.
 */
package app.listeners;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputEditText;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Database.TestDatabase_Impl;
import com.quiz.creator.question.testmaker.Helper.ErrorTask;
import com.quiz.creator.question.testmaker.Helper.ExcelTask;
import com.quiz.creator.question.testmaker.Helper.ImportResultNotifier;
import com.quiz.creator.question.testmaker.Helper.SheetImporter;
import com.quiz.creator.question.testmaker.Helper.XlsxFileFilter;

import app.dialog.AlertDialogBuilder;
import backup.BackupManager;
import common.DialogScanPreviewBinding;
import model.Question;
import app.pdf.QuestionsEditRunnable;
import app.quiz.database.QuestionInsertAdapter;
import app.quiz.database.TestDao;
import repository.AppRepository;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/** Runs one of several small tasks, selected by {@code kind}, on a target with a payload. */
public final class TaskRunnable implements java.lang.Runnable {

	/**
	 * Kinds 0 to 14 have their own branches; any other value runs the default branch, which reads
	 * target and payload in the reverse order from kind 14.
	 */
	public final int kind;
	public final Object target;
	public final Object payload;

	public TaskRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				MainActivity activity = (MainActivity) target;

				// The MainStartupTask is not run here; it is posted on the payload Handler and
				// runs 3000 ms later on that handler's thread.
				MainStartupTask task = new MainStartupTask(activity, 1);

				((Handler) payload).postDelayed(task, 3000L);
				return;
			}

			case 1: {
				ScanEditActivity activity = (ScanEditActivity) target;
				// Scrolls the payload's scroll view down by scrollOffset pixels; a value of 0 leaves
				// it where it is.
				activity.getClass();
				((DialogScanPreviewBinding) payload).scrollView.smoothScrollBy(0, activity.scrollOffset);
				return;
			}

			case 2: {
				ScanEditActivity activity = (ScanEditActivity) target;
				// These branches touch views, so they must run on the UI thread.
				activity.viewBinding.contentInput
					.setText((SpannableStringBuilder) payload);
				activity.viewBinding.progressIndicator
					.setVisibility(View.GONE);
				return;
			}

			case 3: {
				ScanEditActivity activity = (ScanEditActivity) target;
				activity.viewBinding.progressIndicator
					.setVisibility(View.GONE);
				// Concatenating with "" turns a null exception message into the text "null" rather
				// than failing.
				Toast.makeText(activity, "" + ((Exception) payload).getMessage(), Toast.LENGTH_LONG).show();
				return;
			}

			case 4: {
				((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
				return;
			}

			case 5:
				((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
				return;

			case 6: {
				PdfViewActivity activity = (PdfViewActivity) target;
				activity.loadingHelper.hideProgress();

				AlertDialogBuilder builder =
					new AlertDialogBuilder(activity, 0);

				app.compat.AlertParams alert = builder.params;
				alert.title = "Download Successfully";
				alert.iconId = 2131230920;
				// The dialog shows the file's full path, and because cancelable is false only its
				// buttons close it.
				alert.message = ((File) payload).getPath();
				alert.cancelable = false;

				builder.setPositiveButton("Open", new DialogActionListener(7, activity, (File) payload));
				builder.setNegativeButton("Cancel", new DialogButtonDismissListener(15));

				AlertDialog dialog = builder.create();
				dialog.show();

				return;
			}

			case 7: {
				QuestionsEditActivity activity = (QuestionsEditActivity) target;
				activity.syncHelper.hideProgress();

				// The authority must match a FileProvider declared for the app; otherwise
				// getUriForFile throws IllegalArgumentException.
				Uri uri = FileProvider.getUriForFile(
					activity,
					"com.quiz.creator.question.testmaker.fileprovider",
					(File) payload
				);

				Intent intent = new Intent("android.intent.action.SEND");
				// setFlags replaces every flag with FLAG_GRANT_READ_URI_PERMISSION, which lets the
				// chosen app read the content URI.
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.putExtra("android.intent.extra.STREAM", uri);
				intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

				// A null title makes the chooser use the system's default title.
				activity.startActivity(Intent.createChooser(intent, null));
				return;
			}

			case 8: {
				QuestionsEditActivity activity = (QuestionsEditActivity) target;
				activity.syncHelper.hideProgress();

				toast.ToastHelper.makeText(
					activity,
					"Error " + ((Exception) payload).getMessage(),
					Toast.LENGTH_LONG
				).show();
				return;
			}

			case 9: {
				QuestionsEditActivity activity = (QuestionsEditActivity) target;

				// runOnUiThread runs the first refresh at once if this is the UI thread and
				// otherwise queues it, so it is not ordered against the deletes that follow.
				activity.runOnUiThread(new QuestionsEditRunnable(activity, 0));

				ArrayList<Question> list = activity.adapter.getItems();
				// Each question currently in the adapter gets its own delete call by id, and a
				// second refresh is posted 2000 ms later on the payload handler.
				for (Question q : list) {
					activity.viewModel.delete(q.questionId);
				}

				QuestionsEditRunnable refresh = new QuestionsEditRunnable(activity, 1);

				((Handler) payload).postDelayed(refresh, 2000L);
				return;
			}

			case 10: {
				ArrayList questions = (ArrayList) payload;
				TestDao dao = ((AppRepository) target).testDao;

				TestDatabase_Impl db = dao.database;
				// Throws if run on the main thread, so this kind must be run on an executor, as
				// kind 11 does.
				db.assertNotMainThread();
				db.beginTransaction();
				try {
					QuestionInsertAdapter adapter =
						dao.insertAdapter;

					adapter.getClass();
					// One compiled statement is reused, rebound for each row; an empty list just
					// commits an empty transaction.
					androidx.sqlite.db.SupportSQLiteStatement stmt = adapter.acquire();
					// adapter.release(stmt) sits in a finally, so it runs even when an insert throws.
					// setTransactionSuccessful is reached only after every row was inserted;
					// endTransaction runs on both paths.
					try {
						for (Object q : questions) {
							adapter.bind(stmt, q);
							stmt.executeInsert();
						}
					} finally {
						adapter.release(stmt);
					}

					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				return;
			}

			case 11: {
				Uri uri = (Uri) payload;
				BackupManager manager = (BackupManager) target;
				Handler mainHandler = manager.handler;

				Context ctx = manager.activity;
				// The same cache folder serves every restore and is deleted on the no-file,
				// success and exception paths alike.
				File tempDir = new File(ctx.getCacheDir(), "restore_temp");

				if (!tempDir.exists()) {
					// The result of mkdirs is not checked; if the folder cannot be made, opening
					// the output stream throws and the outer catch handles it.
					tempDir.mkdirs();
				}

				try {
					File backupFile = new File(tempDir, "restore.zip");

					try (InputStream in =
							 ctx.getContentResolver().openInputStream(uri);
						 OutputStream out =
							 java.nio.file.Files.newOutputStream(backupFile.toPath())) {

						byte[] buffer = new byte[1024];
						int read;

						// read returns -1 at end of stream, which ends the loop; a 3000-byte
						// backup is copied as 1024, 1024 and 952 bytes.
						while ((read = in.read(buffer)) > 0) {
							out.write(buffer, 0, read);
						}
					}

					// Entries are unzipped beside restore.zip itself, so only files accepted by
					// XlsxFileFilter are read afterwards.
					BackupManager.unzip(backupFile, tempDir);

					File[] files =
						tempDir.listFiles(new XlsxFileFilter());

					// listFiles returns null on an I/O error; both null and no matches post
					// ExcelTask kind 7, delete the folder and stop.
					if (files == null || files.length == 0) {
						mainHandler.post(new ExcelTask(manager, 7));
						BackupManager.deleteDirectory(tempDir);
						return;
					}

					ArrayList allQuestions =
						new ArrayList<>();

					for (File file : files) {

						String name = file.getName();

						if (name == null) {
							name = "";
						} else {
							// Strips the last extension: "Biology.xlsx" becomes "Biology"; ".xlsx"
							// has its dot at index 0 and is kept whole; "notes" has no dot and is
							// kept as is.
							int lastDot = name.lastIndexOf('.');
							name = lastDot > 0 ? name.substring(0, lastDot) : name;
						}

						// If the lookup returns null, unboxing to long throws NullPointerException
						// outside the inner try, and the outer catch aborts the whole restore.
						long categoryId =
							(Long) manager.lookup.apply(name);

						try (InputStream in =
								 java.nio.file.Files.newInputStream(file.toPath())) {

							try (org.dhatim.fastexcel.reader.ReadableWorkbook wb = new org.dhatim.fastexcel.reader.ReadableWorkbook(in)) {
								// Every sheet of the workbook goes to a SheetImporter that shares
								// this file's category id and the single allQuestions list.
								wb.getSheets().forEach(
									new SheetImporter(manager, categoryId, allQuestions, 2)
								);
							}

						} catch (Exception e) {
							// A workbook that fails to read is logged and skipped, and the loop
							// goes on with the remaining files.
							Log.e("FileManager", "read workbook error", e);
						}
					}

					if (!allQuestions.isEmpty()) {
						AppRepository repository = manager.viewModel.repository;
						repository.getClass();
						TaskRunnable insertTask = new TaskRunnable(10, repository, allQuestions);
						// The insert is queued, not awaited, so the result notifier posted below
						// may run before the rows are stored.
						repository.executor.execute(insertTask);
					}

					BackupManager.deleteDirectory(tempDir);

					mainHandler.post(
						new ImportResultNotifier(
							manager,
							allQuestions,
							1
						)
					);

				} catch (Exception e) {
					Log.e("FileManager", "restore error", e);
					// Any failure in the restore logs, removes the temp folder and posts ErrorTask
					// kind 4 to the main handler.
					BackupManager.deleteDirectory(tempDir);

					mainHandler.post(
						new ErrorTask(manager, e, 4)
					);
				}

				return;
			}

			case 12:
				((InputMethodManager) target).showSoftInput(
					(TextInputEditText) payload,
					InputMethodManager.SHOW_IMPLICIT
				);
				return;

			case 13: {
				e.m_2 activity = (e.m_2) target;
				OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) payload;

				S.o_2 observer = new S.o_2(1, dispatcher, activity);

				activity.p.a(observer);
				return;
			}

			case 14: {
				java.lang.Runnable runnable = (java.lang.Runnable) payload;
				j.p_2 dispatcher = (j.p_2) target;

				dispatcher.getClass();
				// The finally makes the call on the dispatcher run even when the runnable throws.
				try { runnable.run(); }
				finally { dispatcher.a(); }
				return;
			}

			default: {
				java.lang.Runnable runnable = (java.lang.Runnable) target;
				// checkNotNullParameter throws at once if either value is null, before anything is
				// run.
				Intrinsics.checkNotNullParameter(runnable, "$command");

				j.p_2 dispatcher = (j.p_2) payload;
				Intrinsics.checkNotNullParameter(dispatcher, "this$0");

				try { runnable.run(); }
				finally { dispatcher.a(); }
			}
		}
	}
}
