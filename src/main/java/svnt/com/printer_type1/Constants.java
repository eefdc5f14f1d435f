package svnt.com.printer_type1;

/**
 * Shared values of the printing module: the page size, in PDF points, PrintUtils.printerView hands
 * to MyPrintDocumentAdapter for printing a view.
 */
public class Constants {
    /**
     * Mutable statics that start at 0 until something assigns them.
     */
    public static int printPagerWidth;
    public static int printPagerHeight;
}
