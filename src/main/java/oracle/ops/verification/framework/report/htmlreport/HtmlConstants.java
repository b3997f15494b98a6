package oracle.ops.verification.framework.report.htmlreport;

/**
 * Constants of the HTML reports: the colors and the cell alignments. The constant names are the
 * HTML names of the values, so they are written into the pages as they are.
 */
public final class HtmlConstants
{
    private HtmlConstants()
    {
    }

    /** Colors of page backgrounds, table cells, borders and text */
    public enum Colors
    {
        Black,
        Cornsilk,
        DarkGoldenRod,
        DarkGreen,
        Darkorange,
        Gainsboro,
        Green,
        LightGrey,
        LightSteelBlue,
        OrangeRed,
        Red,
        WhiteSmoke;

        /**
         * @return the color as written in an HTML attribute or style
         */
        public String toHtmlString()
        {
            return name();
        }
    }

    /** Horizontal alignment of table cells and paragraphs */
    public enum HorizontalAlignment
    {
        left,
        center
    }

    /** Vertical alignment of table cells */
    public enum VeriticalAlignment
    {
        top
    }
}
