// Stand-in for an Aalto XML internal (the StAX parser fastexcel-reader uses) whose real members are not public.
package errors;

import java.io.IOException;

/** Stand-in for Aalto's well-formedness exception (WFCException). */
public class StreamParseException extends Exception {
    public StreamParseException(String message, Object location) {
        super(message + (location != null ? " at " + location : ""));
    }

    public StreamParseException(IOException cause) {
        super(cause);
    }
}
