package NET.velrovan.malamut.transformator.ui;

import java.awt.Checkbox;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Selects a checkbox if a textfield gains focus */
class CheckboxFocusGainer extends FocusAdapter {

    /** The Checkbox that is modified if the Listeners textfield gains focus. */
    Checkbox checkbox;

    /** Constructs a new listener for the given checkbox. */
    public CheckboxFocusGainer(Checkbox checkbox) {
        this.checkbox = checkbox;
    }
    /** Select the Listeners checkbox. */
    public void focusGained(FocusEvent e) {
        // In a CheckboxGroup this also deselects the other checkbox, so focusing the field
        // switches the choice to it.
        checkbox.setState(true);
    }
}
