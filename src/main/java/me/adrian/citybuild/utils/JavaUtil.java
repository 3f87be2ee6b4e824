package me.adrian.citybuild.utils;

public class JavaUtil {

    /**
     * Checks if String is a whole number that fits an Integer, as the callers parse it with Integer.valueOf
     * @param string the text to check
     * @return is number
     */
    public static boolean isNumeric(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch(final NumberFormatException nfe) {
            return false;
        }
    }

}
