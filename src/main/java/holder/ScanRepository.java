/*
 * Holds the kind and flag given at construction and a dao field that stays null until something
 * assigns it.
 */
package holder;

import app.quiz.database.ScanDao;

/** The saved drafts' repository of ScanViewModel. */
public final class ScanRepository {
    public final int kind;
    public final boolean flag;
    public ScanDao dao;

    public ScanRepository(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
