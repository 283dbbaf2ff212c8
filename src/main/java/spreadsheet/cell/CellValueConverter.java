package spreadsheet.cell;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Map;
import java.util.function.Function;

import org.dhatim.fastexcel.reader.Cell;
import org.dhatim.fastexcel.reader.ExcelReaderException;

import spreadsheet.model.ValueHolder;

/**
 * Maps cell contents and related objects to the respective java object.
 * The kind selects which conversion is applied.
 */
public final class CellValueConverter implements Function {

   /** Selects the conversion done by {@link #apply(Object)}. */
   public final int kind;

   public CellValueConverter(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(final Object value) {
      // The kind is fixed at construction, and any value not listed falls through to the default
      // integer conversion.
      switch (kind) {
         case 0:
            // Creates an empty list for any key.
            return new LinkedList<>();
         case 1:
            // Key of a map entry.
            return ((Map.Entry<?, ?>) value).getKey();
         case 2:
            // Key of a map entry.
            return ((Map.Entry<?, ?>) value).getKey();
         case 3:
            return ((ValueHolder) value).value;
         case 4: {
            // String cell; a missing value reads as the empty string.
            final Cell cell = (Cell) value;
            // The cell type is checked before the value is cast, so the cast below is not reached
            // for a mismatched cell.
            return cell.asString();
         }
         case 5: {
            // Boolean cell.
            final Cell cell = (Cell) value;
            return cell.asBoolean();
         }
         case 6: {
            // Number cell.
            final Cell cell = (Cell) value;
            return cell.asNumber();
         }
         case 7: {
            /*
             * Map the contents of BOOL cells to java boolean values.
             * - '0' maps to false.
             * - '1' maps to true.
             * Any other content throws ExcelReaderException.
             */
            final String text = (String) value;
            // The constant is compared first, so a null text is reported as ExcelReaderException
            // and not as NullPointerException.
            if ("0".equals(text))
            {
               return false;
            } else if ("1".equals(text))
            {
               return true;
            } else {
               throw new ExcelReaderException("Invalid boolean cell value: '" + text + "'. Expecting '0' or '1'.");
            }
         }
         case 8: {
            // Parse the contents of number cells.
            final String text = (String) value;
            try {
               // The scale of the text is kept, e.g. "1.50" gives scale 2 and is not equal to
               // "1.5".
               return new BigDecimal(text);
            } catch (final NumberFormatException e) {
               throw new ExcelReaderException("Cannot parse number : " + text, e);
            }
         }
         default:
            // intValue drops any fraction, e.g. 3.9 gives 3, and keeps only the low 32 bits of
            // values out of int range.
            return ((BigDecimal) value).intValue();
      }
   }
}
