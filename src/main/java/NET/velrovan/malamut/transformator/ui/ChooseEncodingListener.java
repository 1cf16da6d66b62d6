package NET.velrovan.malamut.transformator.ui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** AWT listener for the "Choose..." button for the input and output encoding. */
class ChooseEncodingListener implements ActionListener {

    /** The Checkbox that is switched on after choosing. */
    Checkbox checkbox;

    /** The textfield that is modified after closing the Frame. */
    TextField textfield;

    /** The array of known encodings. */
    static final String[][] choices = {
        {"iso-8859-1","Latin-1 (Unix Western Europe)"},{"iso-8859-2","Latin-2 (Unix Eastern Europe)"},
        {"Cp437","IBM Codepage 437 (PC International)"},{"Cp850","IBM Codepage 850 (PC Western Europe)"},
        {"Cp852","IBM Codepage 852 (PC Eastern Europe)"},
        {"Cp1004","MS Windows International"},{"Cp1250","MS Windows Eastern Europe"}
    };

    /** Constructs a new listener for the given checkbox and textfield. */
    public ChooseEncodingListener(Checkbox checkbox, TextField textfield) {
        this.checkbox = checkbox;
        this.textfield = textfield;
    }

    /** Opens a frame to choose an encoding scheme from the known ones. */
    public void actionPerformed(ActionEvent e) {
        // Each click opens a new frame of its own.
        Frame f = new Frame("Please choose an encoding scheme");
        f.setLayout(new BorderLayout());
        List l = new BroadList(6);
        // Entries are added in the order of choices, so a list index is also an index into
        // choices.
        for(int i=0;i<choices.length;i++) l.add(choices[i][1]);
        f.add("Center",l);
        Container bp = new Panel();
        bp.setLayout(new FlowLayout());
        Button b = new Button("OK");
        // OK passes the selected index back through choose().
        b.addActionListener(new ChooseEncodingOkListener(this,f,l));
        bp.add(b);
        b = new Button("Cancel");
        bp.add(b);
        b.addActionListener(new CloseButtonListener(f));
        f.add("South",bp);
        // Closing the frame from its title bar disposes it without choosing.
        f.addWindowListener(new CloseWindowAdapter());
        f.pack();
        f.setSize(f.getPreferredSize());
        // The frame is not modal; show() returns at once and the choice arrives later through
        // choose().
        f.show();
    }

    /** called from ChooseEncodingOkListener to make the change. */
    public void choose(int index) {
        // Choosing selects the Other checkbox, so the chosen name is the one used.
        checkbox.setState(true);
        // index must lie within choices; the encoding name in column 0, not the description, goes
        // into the field.
        textfield.setText(choices[index][0]);
    }
}
