/*
 * Reads up to four positional arguments: input encoding, input file, output encoding and output
 * file. A "-" keeps that value null, which means the default, and the main window opens preset
 * with the result.
 */
import NET.velrovan.malamut.transformator.ui.ShellWindow;

/** The main class for the shell (command-line) version of the transformator. */
class Shell extends Run {
    public static void main(String[] args) {
        String inputFile = null;
        String outputFile = null;
        String inputEncoding = null;
        String outputEncoding = null;
        
        switch(args.length)
        {
            // The cases have no break, so each falls through to the ones below. For example,
            // "Cp850 a.txt - b.txt" sets inputEncoding Cp850, inputFile a.txt and outputFile
            // b.txt, and leaves the output encoding null.
            case 4:
                if(!args[3].equals("-"))
                {
                    outputFile = args[3];
                }
            case 3:
                if(!args[2].equals("-"))
                {
                    outputEncoding = args[2];
                }
            case 2:
                if(!args[1].equals("-"))
                {
                    inputFile = args[1];
                }
            case 1:
                if(args[0].equals("?") || args[0].equals("-?")) usage();
                if(!args[0].equals("-"))
                {
                    inputEncoding = args[0];
                }
            case 0:
                break;
            // More than four arguments call usage().
            default:
                usage();
        }
        // Create a window and show it
        new ShellWindow(inputFile, outputFile, inputEncoding, outputEncoding).show();
    }
}
