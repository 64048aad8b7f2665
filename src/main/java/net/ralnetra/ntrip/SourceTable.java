package net.ralnetra.ntrip;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/** SourceTable data structure to hold basic sourcetable information returned by Ntrip Caster.
 */

public class SourceTable {

    /** SourceTable.Source data structure to hold basic Source information returned by Ntrip Caster.
     */
    public class Source {
        private final String mount;
        private final String identifier;
        private final String format;

        public Source(String mount, String identifier, String format) {
            this.mount = mount;
            this.identifier = identifier;
            this.format = format;
        }

        /** Get mount point name
         * @return mount point name
         */
        public String getName() {
            return mount;
        }

        /** Get mount point data format
         * @return mount point data format
         */
        public String getFormat() {
            return format;
        }

        /** Get mount point information
         * @return mount point information
         */
        public String getIdentifier() {
            return identifier;
        }
    }

    public ArrayList<Source> srcs;

    /**
     * Skips the reply headers up to the first blank line, then collects STR rows until
     * ENDSOURCETABLE or the end of the text. Other rows are ignored. With no blank line, srcs
     * stays empty.
     */
    protected SourceTable(String table) {
        srcs = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new StringReader(table));
        try {
            String srcLine = reader.readLine();
            // header
            while (srcLine != null && (srcLine.length() != 0))
                srcLine = reader.readLine();
            // source
            while (srcLine != null && !srcLine.equalsIgnoreCase("ENDSOURCETABLE")) {
                if (srcLine.startsWith("STR")) {
                    String[] fields = srcLine.split(";");
                    // Needs at least four fields. "STR;MP1;City;RTCM 3.2" gives mount MP1,
                    // identifier City and format RTCM 3.2.
                    if (fields.length > 3)
                        srcs.add(new Source(fields[1], fields[2], fields[3]));
                    srcLine = reader.readLine();
                } else {
                    srcLine = reader.readLine();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
