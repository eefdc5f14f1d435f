package svnt.com.printer_type1.bean;

/**
 * One row of the paper catalogue: type 1 a section header (name only), type 2 a paper, with its
 * exam tag (中考/高考), the catalogue directory it belongs to (path, e.g. "en/6/2") and its unit id
 * (u), under which its PDF is stored.
 */
public class PrinterBean {
    private String name;
    private int type;
    private String tag;
    private String path;
    /**
     * Papers need u to be a number, since PrinterAdapter parses it. Headers may leave tag, path
     * and u null.
     */
    private String u;

    public PrinterBean(String name, int type, String tag, String path, String u) {
        this.name = name;
        this.type = type;
        this.tag = tag;
        this.path = path;
        this.u = u;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getPath() {
        return path;
    }

    public String getU() {
        return u;
    }
}
