// Stand-in for com.antonkarpenko.ffmpegkit.FFmpegKitConfig (ffmpeg-kit): splits a command line into
// arguments the way the library does (spaces separate, single or double quotes group).
package com.antonkarpenko.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingle = false;
        boolean inDouble = false;
        boolean started = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            // A quote after a backslash still toggles quoting in this stub, and '' or "" gives an
            // empty argument; ffmpeg-kit keeps such a quote as text and drops empty arguments.
            if (c == '\'' && !inDouble) {
                inSingle = !inSingle;
                started = true;
            } else if (c == '"' && !inSingle) {
                inDouble = !inDouble;
                started = true;
            } else if (c == ' ' && !inSingle && !inDouble) {
                if (started) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    started = false;
                }
            } else {
                current.append(c);
                started = true;
            }
        }
        if (started) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    public static String argumentsToString(String[] arguments) {
        if (arguments == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(arguments[i]);
        }
        return builder.toString();
    }
}
