/** The base class of the transformator's main classes. */
class Run {
    /** Prints how the program is called and ends the program. */
    static void usage() {
        System.out.println("Usage: Shell [input-encoding [input-file [output-encoding [output-file]]]]");
        System.out.println("  input-encoding   the encoding of the input, e.g. iso-8859-1");
        System.out.println("  input-file       the file to read");
        System.out.println("  output-encoding  the encoding of the output, e.g. UTF-8");
        System.out.println("  output-file      the file to write");
        System.out.println("A \"-\" keeps the default: the system's default encoding, standard input or standard output.");
        System.out.println("\"?\" or \"-?\" prints this text.");
        // Ends the whole JVM with status 0, so a caller never gets control back. ShellTest checks
        // this in a child JVM for that reason.
        System.exit(0);
    }
}
