package NET.velrovan.malamut.transformator.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.List;

/** A List that is broad enough to show its longest item in full. */
class BroadList extends List {

    /** The room beside the items for the borders and the vertical scrollbar. */
    static final int MARGIN = 30;

    /** Constructs a new list with the given number of visible rows. */
    public BroadList(int rows) {
        super(rows);
    }

    /** @return the size of a plain List, widened to the longest item. */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        FontMetrics fm = getFontMetrics(getFont());
        for(int i=0;i<getItemCount();i++) {
            // An item widens the list to its text width plus MARGIN: an item 200 pixels wide asks
            // for 230. The width never shrinks below a plain List's.
            size.width = Math.max(size.width, fm.stringWidth(getItem(i))+MARGIN);
        }
        return size;
    }
}
