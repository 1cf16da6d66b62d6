package NET.velrovan.malamut.transformator.ui;

import NET.velrovan.malamut.transformator.Transformator;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/** The main window of the transformator. */
public class ShellWindow extends Frame {

    /**
     * Input file name; null means standard input. Set by the constructor and overwritten from the
     * widgets by doTransformation().
     */
    String inputFile;

    /**
     * Output file name; null means standard output. Overwritten the same way.
     */
    String outputFile;

    /**
     * Input encoding name; null means the platform default.
     */
    String inputEncoding;

    /**
     * Output encoding name; null means the platform default.
     */
    String outputEncoding;

    /**
     * Groups the two input-file checkboxes as radio buttons, so exactly one of them is selected.
     */
    CheckboxGroup inputFileGroup;

    /**
     * When selected, doTransformation() reads from standard input and ignores inputFileField.
     */
    Checkbox inputStandardCheckbox;

    Checkbox inputFileCheckbox;

    /**
     * Its text is the input file name only while inputFileCheckbox is selected; focusing it
     * selects that checkbox.
     */
    TextField inputFileField;

    /**
     * Opens a LOAD file dialog that fills inputFileField and selects inputFileCheckbox.
     */
    Button inputFileButton;

    /**
     * Groups the two output-file checkboxes as radio buttons.
     */
    CheckboxGroup outputFileGroup;

    /**
     * When selected, output goes to standard output and outputFileField is ignored.
     */
    Checkbox outputStandardCheckbox;

    Checkbox outputFileCheckbox;

    /**
     * Its text is the output file name only while outputFileCheckbox is selected.
     */
    TextField outputFileField;

    /**
     * Opens a SAVE file dialog that fills outputFileField.
     */
    Button outputFileButton;

    /**
     * Groups the default and other input-encoding checkboxes as radio buttons.
     */
    CheckboxGroup inputEncodingGroup;

    /**
     * Its label shows the name of the platform default encoding.
     */
    Checkbox inputDefaultCheckbox;

    Checkbox inputOtherCheckbox;

    /**
     * The encoding name is not checked here; an unknown name fails only when reading.
     */
    TextField inputEncodingField;

    /**
     * Opens the encoding list, whose choice fills inputEncodingField and selects
     * inputOtherCheckbox.
     */
    Button inputEncodingButton;

    /**
     * Groups the default and other output-encoding checkboxes as radio buttons.
     */
    CheckboxGroup outputEncodingGroup;

    Checkbox outputDefaultCheckbox;

    Checkbox outputOtherCheckbox;

    /**
     * An unknown name here fails in write() before the output file is opened.
     */
    TextField outputEncodingField;

    /**
     * Opens the encoding list, whose choice fills outputEncodingField and selects
     * outputOtherCheckbox.
     */
    Button outputEncodingButton;

    /** Constructor. Creates the window. */
    public ShellWindow(String inputFile, String outputFile, String inputEncoding, String outputEncoding) {
        super("Kroni's Codepage Transformator");
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.inputEncoding = inputEncoding;
        this.outputEncoding = outputEncoding;
        // gbl places the five row panels in one column; each row panel has its own GridBagLayout
        // gbl2.
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        // gbc is shared by every component of every row and its fields carry over, so each step
        // sets what it needs; ipady, once set to 3 for the first row's bottom spacer, stays 3 for
        // every later component.
        GridBagConstraints gbc = new GridBagConstraints();
        // gbcaux positions the row panels themselves; its anchor, set once to WEST, left-aligns
        // all rows.
        GridBagConstraints gbcaux = new GridBagConstraints();
        Container c;
        /* The frame is laid out in five rows: the input and output files, their encodings
            and the button panel. */
        Label l;
        Panel p;
        /* First row: input file */ {
            c = new Panel();
            GridBagLayout gbl2 = new GridBagLayout();
            c.setLayout(gbl2);
            // the label "Input File"
            gbc.gridx=0; gbc.gridy=0; gbc.gridwidth = GridBagConstraints.REMAINDER; gbc.anchor = GridBagConstraints.WEST;
            l=new Label("Input File");
            gbl2.setConstraints(l,gbc);
            c.add(l);
            // something like a spacer
            gbc.gridx=0; gbc.gridy=1; gbc.gridheight = GridBagConstraints.REMAINDER; gbc.gridwidth = 1;
            // This spacer fills column 0 from row 1 down, so with ipadx 3 it indents the
            // checkboxes, field and button.
            gbc.ipadx = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // the two radio buttons
            inputFileGroup = new CheckboxGroup();
            // The checkbox that starts selected follows whether an input file was given.
            if(inputFile == null)
            {
                inputStandardCheckbox = new Checkbox("Standard Input", true, inputFileGroup);
                inputFileCheckbox = new Checkbox("Specified File:", false, inputFileGroup);
            }
            else {
                inputStandardCheckbox = new Checkbox("Standard Input", false, inputFileGroup);
                inputFileCheckbox = new Checkbox("Specified File:", true, inputFileGroup);
            }
            // gridheight and ipadx are reset so the spacer's values do not spread to the
            // checkboxes.
            gbc.gridx=1; gbc.gridheight = 1; gbc.ipadx = 0; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbl2.setConstraints(inputStandardCheckbox,gbc);
            c.add(inputStandardCheckbox);
            // The second checkbox takes one cell so the field and button share its row, in columns
            // 2 and 3.
            gbc.gridy=2; gbc.gridwidth = 1;
            gbl2.setConstraints(inputFileCheckbox,gbc);
            c.add(inputFileCheckbox);
            // the input field for the filename
            if(inputFile == null) inputFileField = new TextField(30);
            else inputFileField = new TextField(inputFile,30);
            gbc.gridx=2;
            gbl2.setConstraints(inputFileField,gbc);
            c.add(inputFileField);
            // if someone enters the filename, we want to switch the checkbox on
            inputFileField.addFocusListener(new CheckboxFocusGainer(inputFileCheckbox));
            // the "..." button
            inputFileButton = new Button("Choose...");
            gbc.gridx=3;
            gbl2.setConstraints(inputFileButton,gbc);
            c.add(inputFileButton);
            // if someone chooses a file via the button, we want to switch the checkbox on (and do other things)
            inputFileButton.addActionListener(new ChooseFileNameListener(this,inputFileCheckbox,inputFileField,true));
            // something like a spacer
            gbc.gridx=0; gbc.gridy=4; gbc.gridwidth = GridBagConstraints.REMAINDER;
            // The bottom spacer spans all columns and, with ipady 3, adds space below the row.
            gbc.ipady = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // add that stuff to the frame
            gbcaux.anchor = GridBagConstraints.WEST;
            gbl.setConstraints(c,gbcaux);
            add(c);
        }
        /* Second row: output file */ {
            c = new Panel();
            GridBagLayout gbl2 = new GridBagLayout();
            c.setLayout(gbl2);
            // the label "Output File"
            gbc.gridx=0; gbc.gridy=0; gbc.gridwidth = GridBagConstraints.REMAINDER; gbc.anchor = GridBagConstraints.WEST;
            l=new Label("Output File");
            gbl2.setConstraints(l,gbc);
            c.add(l);
            // something like a spacer
            gbc.gridx=0; gbc.gridy=1; gbc.gridheight = GridBagConstraints.REMAINDER; gbc.gridwidth = 1;
            gbc.ipadx = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // the two radio buttons
            outputFileGroup = new CheckboxGroup();
            if(outputFile == null)
            {
                outputStandardCheckbox = new Checkbox("Standard Output", true, outputFileGroup);
                outputFileCheckbox = new Checkbox("Specified File:", false, outputFileGroup);
            }
            else {
                outputStandardCheckbox = new Checkbox("Standard Output", false, outputFileGroup);
                outputFileCheckbox = new Checkbox("Specified File:", true, outputFileGroup);
            }
            gbc.gridx=1; gbc.gridheight = 1; gbc.ipadx = 0; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbl2.setConstraints(outputStandardCheckbox,gbc);
            c.add(outputStandardCheckbox);
            gbc.gridy=2; gbc.gridwidth = 1;
            gbl2.setConstraints(outputFileCheckbox,gbc);
            c.add(outputFileCheckbox);
            // the output field for the filename
            if(outputFile == null) outputFileField = new TextField(30);
            else outputFileField = new TextField(outputFile,30);
            gbc.gridx=2;
            gbl2.setConstraints(outputFileField,gbc);
            c.add(outputFileField);
            // if someone enters the filename, we want to switch the checkbox on
            outputFileField.addFocusListener(new CheckboxFocusGainer(outputFileCheckbox));
            // the "..." button
            outputFileButton = new Button("Choose...");
            gbc.gridx=3;
            gbl2.setConstraints(outputFileButton,gbc);
            c.add(outputFileButton);
            // if someone chooses a file via the button, we want to switch the checkbox on (and do other things)
            outputFileButton.addActionListener(new ChooseFileNameListener(this,outputFileCheckbox,outputFileField,false));
            // something like a spacer
            gbc.gridx=0; gbc.gridy=4; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.ipady = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // add that stuff to the frame
            gbcaux.gridy=1;
            gbl.setConstraints(c,gbcaux);
            add(c);
        }
        /* third row: input encoding */ {
            c = new Panel();
            GridBagLayout gbl2 = new GridBagLayout();
            c.setLayout(gbl2);
            // the label "Input Encoding"
            gbc.gridx=0; gbc.gridy=0; gbc.gridwidth = GridBagConstraints.REMAINDER; gbc.anchor = GridBagConstraints.WEST;
            l=new Label("Input Encoding");
            gbl2.setConstraints(l,gbc);
            c.add(l);
            // something like a spacer
            gbc.gridx=0; gbc.gridy=1; gbc.gridheight = GridBagConstraints.REMAINDER; gbc.gridwidth = 1;
            gbc.ipadx = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // the two radio buttons
            inputEncodingGroup = new CheckboxGroup();
            if(inputEncoding == null)
            {
                // The reader is only asked for the default encoding name and is never read from or
                // closed, so System.in is left for read().
                inputDefaultCheckbox = new Checkbox("System Default: "+new InputStreamReader(System.in).getEncoding(),
                                                        true, inputEncodingGroup);
                inputOtherCheckbox = new Checkbox("Other:", false, inputEncodingGroup);
            }
            else {
                inputDefaultCheckbox = new Checkbox("System Default: "+new InputStreamReader(System.in).getEncoding(),
                                                        false, inputEncodingGroup);
                inputOtherCheckbox = new Checkbox("Other:", true, inputEncodingGroup);
            }
            gbc.gridx=1; gbc.gridheight = 1; gbc.ipadx = 0; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbl2.setConstraints(inputDefaultCheckbox,gbc);
            c.add(inputDefaultCheckbox);
            gbc.gridy=2; gbc.gridwidth = 1;
            gbl2.setConstraints(inputOtherCheckbox,gbc);
            c.add(inputOtherCheckbox);
            // the input field for the encoding
            if(inputEncoding == null) inputEncodingField = new TextField(12);
            else inputEncodingField = new TextField(inputEncoding,12);
            gbc.gridx=2;
            gbl2.setConstraints(inputEncodingField,gbc);
            c.add(inputEncodingField);
            // if someone enters the encoding, we want to switch the checkbox on
            inputEncodingField.addFocusListener(new CheckboxFocusGainer(inputOtherCheckbox));
            // the "..." button
            inputEncodingButton = new Button("Choose...");
            gbc.gridx=3;
            gbl2.setConstraints(inputEncodingButton,gbc);
            c.add(inputEncodingButton);
            // if someone chooses an encoding via the button, we want to switch the checkbox on (and do other things)
            inputEncodingButton.addActionListener(new ChooseEncodingListener(inputOtherCheckbox,inputEncodingField));
            // something like a spacer
            gbc.gridx=0; gbc.gridy=4; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.ipady = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // add that stuff to the frame
            gbcaux.gridy=2;
            gbl.setConstraints(c,gbcaux);
            add(c);
        }
        /* fourth row: output encoding */ {
            c = new Panel();
            GridBagLayout gbl2 = new GridBagLayout();
            c.setLayout(gbl2);
            // the label "Output Encoding"
            gbc.gridx=0; gbc.gridy=0; gbc.gridwidth = GridBagConstraints.REMAINDER; gbc.anchor = GridBagConstraints.WEST;
            l=new Label("Output Encoding");
            gbl2.setConstraints(l,gbc);
            c.add(l);
            // something like a spacer
            gbc.gridx=0; gbc.gridy=1; gbc.gridheight = GridBagConstraints.REMAINDER; gbc.gridwidth = 1;
            gbc.ipadx = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // the two radio buttons
            outputEncodingGroup = new CheckboxGroup();
            if(outputEncoding == null)
            {
                // Likewise the writer is never written to or flushed, so nothing reaches
                // System.out here.
                outputDefaultCheckbox = new Checkbox("System Default: "+new OutputStreamWriter(System.out).getEncoding(),
                                                        true, outputEncodingGroup);
                outputOtherCheckbox = new Checkbox("Other:", false, outputEncodingGroup);
            }
            else {
                outputDefaultCheckbox = new Checkbox("System Default: "+new OutputStreamWriter(System.out).getEncoding(),
                                                        false, outputEncodingGroup);
                outputOtherCheckbox = new Checkbox("Other:", true, outputEncodingGroup);
            }
            gbc.gridx=1; gbc.gridheight = 1; gbc.ipadx = 0; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbl2.setConstraints(outputDefaultCheckbox,gbc);
            c.add(outputDefaultCheckbox);
            gbc.gridy=2; gbc.gridwidth = 1;
            gbl2.setConstraints(outputOtherCheckbox,gbc);
            c.add(outputOtherCheckbox);
            // the input field for the encoding
            if(outputEncoding == null) outputEncodingField = new TextField(12);
            else outputEncodingField = new TextField(outputEncoding,12);
            gbc.gridx=2;
            gbl2.setConstraints(outputEncodingField,gbc);
            c.add(outputEncodingField);
            // if someone enters the encoding, we want to switch the checkbox on
            outputEncodingField.addFocusListener(new CheckboxFocusGainer(outputOtherCheckbox));
            // the "..." button
            outputEncodingButton = new Button("Choose...");
            gbc.gridx=3;
            gbl2.setConstraints(outputEncodingButton,gbc);
            c.add(outputEncodingButton);
            // if someone chooses an encoding via the button, we want to switch the checkbox on (and do other things)
            outputEncodingButton.addActionListener(new ChooseEncodingListener(outputOtherCheckbox,outputEncodingField));
            // something like a spacer
            gbc.gridx=0; gbc.gridy=4; gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.ipady = 3;
            p=new Panel();
            gbl2.setConstraints(p,gbc);
            c.add(p);
            // add that stuff to the frame
            gbcaux.gridy=3;
            gbl.setConstraints(c,gbcaux);
            add(c);
        }
        /* The fifth row: The button panel */ {
            c = new Panel();
            c.setLayout(new FlowLayout());
            Button okButton = new Button("OK");
            c.add(okButton);
            okButton.addActionListener(new OkButtonListener(this));
            Button quitButton = new Button("Quit");
            c.add(quitButton);
            quitButton.addActionListener(new QuitButtonListener());
            // The button panel goes below the four rows, at gridy 4.
            gbcaux.gridy=4;
            gbl.setConstraints(c,gbcaux);
            add(c);
        }

        // pack the window.
        pack();
        // setSize after pack() fixes the window at its packed preferred size.
        setSize(getPreferredSize());
        // Closing the main window ends the program; the other frames only dispose themselves.
        addWindowListener(new ExitWindowAdapter());
    }

    /** Calls the Transformator with the chosen settings; errors are shown in an ErrorBox. */
    public void doTransformation() {
        // The widgets decide each run: the constructor's values are overwritten, and a selected
        // standard or default checkbox gives null.
        if(inputStandardCheckbox.getState()) inputFile = null;
        else inputFile=inputFileField.getText();
        if(outputStandardCheckbox.getState()) outputFile = null;
        else outputFile=outputFileField.getText();
        // A typed encoding name is passed on as is; an unknown one surfaces as
        // UnsupportedEncodingException below.
        if(inputDefaultCheckbox.getState()) inputEncoding = null;
        else inputEncoding=inputEncodingField.getText();
        if(outputDefaultCheckbox.getState()) outputEncoding = null;
        else outputEncoding=outputEncodingField.getText();
        // A fresh Transformator per run, so no text is left over from an earlier run.
        Transformator t = new Transformator();
        try {
            // write() runs only after read() succeeded, so a failed read never opens or empties
            // the output file.
            t.read(inputFile,inputEncoding);
            t.write(outputFile,outputEncoding);
        } catch(Exception e) {
            // Any exception from either step is shown in its own window; the main window stays
            // open.
            new ErrorBox(e).show();
        }
    }
}
