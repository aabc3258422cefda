package util;

import java.util.Calendar;

import com.lowagie.text.pdf.PdfDate;

import activation.SystemUtils;

/**
 * Convierte a Calendar el texto de fecha que dan los lectores de metadatos: una fecha PDF
 * ("D:20200131120000+01'00'") o una fecha con el formato de Date.toString().
 */
public class DateConverter {

    /**
     * @param text texto de la fecha
     * @return la fecha, o null si el texto no es una fecha
     */
    public static final Calendar toDate(String text) {
        if (text == null) {
            return null;
        }
        // The D: prefix marks a PDF date; any other text goes to the Date.toString()-style parser.
        if (text.startsWith("D:")) {
            return PdfDate.decode(text);
        }
        return SystemUtils.parseDefaultDate(text);
    }
}
