package NET.velrovan.malamut.transformator.ui;

import java.awt.Checkbox;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Call a FileDialog if a "Choose..."-button is pressed. */
class ChooseFileNameListener implements ActionListener {

    /** If the dialog is an input file dialog or an output file dialog. */
    boolean input;

    /** The parent Frame of the dialog. */
    Frame frame;

    /** The checkbox that is switched on after choosing. */
    Checkbox checkbox;

    /** The TextField that is changed after choosing. */
    TextField textField;

    /** Constructs a new filename listener for the given frame, checkbox and textfield. */
    public ChooseFileNameListener(Frame frame, Checkbox checkbox, TextField textField, boolean input) {
        this.input = input;
        this.frame = frame;
        this.checkbox = checkbox;
        this.textField = textField;
    }

    /** Call a FileDialog for the given settings. */
    public void actionPerformed(ActionEvent e) {
        FileDialog fd;
        if(input) fd = new FileDialog(frame, "Please choose the input file",FileDialog.LOAD);
        else      fd = new FileDialog(frame, "Please choose the output file",FileDialog.SAVE);
        // The dialog starts with the field's current text as file name.
        fd.setFile(textField.getText());
        // FileDialog is modal, so show() returns only after the user has chosen or cancelled.
        fd.show();
        // getFile() is null on cancel; field and checkbox then stay unchanged.
        if(fd.getFile() != null) {
            checkbox.setState(true);
            // Directory and file name are joined into the path stored in the field.
            textField.setText(fd.getDirectory()+fd.getFile());
        }
    }
}
