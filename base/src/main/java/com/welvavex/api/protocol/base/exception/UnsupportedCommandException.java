package com.welvavex.api.protocol.base.exception;

/**
 * This exception signals an unsupported command
 */
public class UnsupportedCommandException extends Exception {

    /**
     * Unsupported command
     */
    private String cmdContent= "";

    /**
     * The arguments related to the unsupported command.
     */
    private Object[] args;

    /**
     * A <code>Constructor</code> of <code>UnsupportedCommandException</code>
     *
     * @param cmdContent unsupported command content
     * @param args relative argument which cause an unsupported exception
     */
    public UnsupportedCommandException(String cmdContent, Object ... args) {
        // A null command is stored as given, and the message then reads "null".
        this.cmdContent = cmdContent;
        // This is the varargs array itself: empty when no extra arguments are passed.
        this.args = args;
    }

    /**
     * Get problematic command content which is unsupported
     *
     * @return Original string content for the command
     */
    public String getCmdContent() {
        return cmdContent;
    }

    /**
     * Get relative argument which cause an unsupported exception
     *
     * @return Arguments list
     */
    public Object[] getArgs() {
        // Returns the stored array, not a copy.
        return args;
    }

    /**
     * @return Exception message
     */
    @Override
    public String getMessage() {
        // No message reaches super, so this override supplies the text; toString() and
        // getLocalizedMessage() use it.
        return "UnSupported command: " + cmdContent;
    }
}
