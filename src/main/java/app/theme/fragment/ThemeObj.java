/*
 * Turns the server's JSON theme array into a list with one ThemeData per element, in array order.
 * Each entry's package and name are fixed once built, and only its new flag can change, through
 * cancelFlag.
 */
package app.theme.fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A theme list as the server sends it: [{"pkg", "name", "new": 1 or 0}, ...]. */
public class ThemeObj extends ArrayList<ThemeObj.ThemeData> {

    /**
     * Reads each element's fields with the opt methods, so a missing "new" field gives a flag of 0
     * rather than an exception.
     */
    public ThemeObj(JSONArray list) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject theme = list.optJSONObject(i);
            add(new ThemeData(theme.optString("pkg"), theme.optString("name"), theme.optInt("new")));
        }
    }

    public static class ThemeData {

        public final String packageName;
        public final String name;
        /**
         * 1 marks a theme as new and 0 does not. cancelFlag clears it, and nothing in this class
         * sets it back.
         */
        private int newFlag;

        ThemeData(String packageName, String name, int newFlag) {
            this.packageName = packageName;
            this.name = name;
            this.newFlag = newFlag;
        }

        public int getNewFlag() {
            return newFlag;
        }

        public void cancelFlag() {
            newFlag = 0;
        }
    }
}
