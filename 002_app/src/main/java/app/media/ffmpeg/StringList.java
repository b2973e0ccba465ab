/*
 * Joins its items with a space before each one: ["-i", "a.mp4"] prints " -i a.mp4" and an empty
 * list prints "".
 */
package app.media.ffmpeg;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {

    public String toString(){
        StringBuilder bld = new StringBuilder();

        for(String s : this){
            bld.append(" ");
            bld.append(s);
        }

        return bld.toString();
    }
}
