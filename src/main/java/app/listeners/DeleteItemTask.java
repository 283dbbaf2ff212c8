package app.listeners;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Database.CatDatabase_Impl;
import com.quiz.creator.question.testmaker.Database.TestDatabase_Impl;

import app.quiz.database.CategoryDao;
import app.quiz.database.DeleteByIdStatement;
import app.quiz.database.TestDao;
import app.quiz.repository.AppRepository;

public final class DeleteItemTask implements Runnable {
    public final int mode;
    public final long itemId;
    public final Object target;

    public DeleteItemTask(Object target,long itemId,int mode) {
        this.mode = mode;
        this.target = target;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ScanEditActivity activity = (ScanEditActivity) target;
                activity.progressHelper.hide();
                S2.b_2 aDBbuilder = new S2.b_2(activity, 0);
                aDBbuilder.B(2131886486);
                aDBbuilder.v(2131886485);
                aDBbuilder.y(2131886484, new DialogConfirmListener(activity, itemId));
                aDBbuilder.w(new DismissListener(activity,3));
                ((j.f_2) aDBbuilder.r).n = false;
                aDBbuilder.b().show();
                break;
            default:
                AppRepository repository = (AppRepository)target;
                // Each statement is bound to the item id and run in its own transaction
                TestDao testDao = (TestDao) repository.testDao;
                x0.o_2 testDatabase = (TestDatabase_Impl) testDao.db;
                testDatabase.b();
                x0.u_2 deleteStatement = (DeleteByIdStatement) testDao.deleteStatement;
                C0.k deleteQuery = deleteStatement.a();
                deleteQuery.j(1, itemId);
                try {
                    testDatabase.c();
                    try {
                        deleteQuery.b();
                        testDatabase.m();
                    } finally {
                        testDatabase.j();
                    }
                } finally {
                    deleteStatement.c(deleteQuery);
                }

                x0.o_2 relatedDatabase = (TestDatabase_Impl) testDao.db;
                relatedDatabase.b();
                x0.u_2 deleteRelatedStatement = (DeleteByIdStatement) testDao.deleteRelatedStatement;
                C0.k deleteRelatedQuery = deleteRelatedStatement.a();
                deleteRelatedQuery.j(1, itemId);
                try {
                    relatedDatabase.c();
                    try {
                        deleteRelatedQuery.b();
                        relatedDatabase.m();
                    } finally {
                        relatedDatabase.j();
                    }
                } finally {
                    deleteRelatedStatement.c(deleteRelatedQuery);
                }

                CategoryDao categoryDao = (CategoryDao) repository.categoryDao;
                x0.o_2 categoryDatabase = (CatDatabase_Impl) categoryDao.db;
                categoryDatabase.b();
                x0.u_2 deleteCategoryStatement = (DeleteByIdStatement) categoryDao.deleteStatement;
                C0.k deleteCategoryQuery = deleteCategoryStatement.a();
                deleteCategoryQuery.j(1, itemId);
                try {
                    categoryDatabase.c();
                    try {
                        deleteCategoryQuery.b();
                        categoryDatabase.m();
                    } finally {
                        categoryDatabase.j();
                    }
                } finally {
                    deleteCategoryStatement.c(deleteCategoryQuery);
                }
        }

    }
}
