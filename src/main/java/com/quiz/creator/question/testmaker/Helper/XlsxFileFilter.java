/*
 * Filename filter that accepts names ending in .xlsx in any letter case, such as Quiz.XLSX; the
 * directory argument is ignored.
 */
package com.quiz.creator.question.testmaker.Helper;

import java.io.File;
import java.io.FilenameFilter;

public final class XlsxFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.toLowerCase().endsWith(".xlsx");
    }
}
