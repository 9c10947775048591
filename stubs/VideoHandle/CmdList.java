// Stand-in for EpMedia's CmdList: the words of an ffmpeg command line.
package VideoHandle;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {
    /** append. */
    public CmdList a(Object word) {
        add(String.valueOf(word));
        return this;
    }
}
