/*
 * When this class is first loaded, installs into b.e.b.a.f a b_2 that turns one stack frame into
 * text; the two static helpers pass through to b.e.b.a.
 */
package b.e.b.c;

import b.e.b.b_2;

public class a {
    public static String a(Throwable ex) {
        // Identifiers added through b below are in b.e.b.a.a, which is passed to d here.
        return b.e.b.a.d(ex, false, b.e.b.a.a, b.e.b.a.b, b.e.b.a.c, 0, b.e.b.a.e);
    }

    public static void b(String identifier) {
        b.e.b.a.a.add(identifier);
    }

    static {
        // The static block runs before the first call to a or b, so f is set by then.
        b.e.b.a.f = new b_2() {
            public String a(StackTraceElement traceElement) {
                StringBuilder theStackTraceBuilder = new StringBuilder();
                theStackTraceBuilder.append(traceElement.getClassName());
                theStackTraceBuilder.append('.');
                theStackTraceBuilder.append(traceElement.getMethodName());
                String detail;
                if (traceElement.isNativeMethod()) {
                    detail = "(Native Method)";
                } else if (traceElement.getFileName() != null && traceElement.getFileName().length() > 0) {
                    theStackTraceBuilder.append("(");
                    theStackTraceBuilder.append(traceElement.getFileName());
                    // A negative line number leaves only the file name, as in
                    // "com.x.Foo.bar(Foo.java)".
                    if (traceElement.getLineNumber() >= 0) {
                        theStackTraceBuilder.append(":");
                        theStackTraceBuilder.append(traceElement.getLineNumber());
                    }
                    detail = ")";
                } else {
                    detail = "(Unknown Source)";
                }
                theStackTraceBuilder.append(detail);
                return theStackTraceBuilder.toString();
            }
        };
    }
}
