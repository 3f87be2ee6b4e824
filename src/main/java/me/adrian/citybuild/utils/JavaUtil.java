package me.adrian.citybuild.utils;

public class JavaUtil {

    /**
     * Checks if String is a number
     * @param string the text to check
     * @return is number
     */
    public static boolean isNumeric(String string) {
        try {
            Double.valueOf(Double.parseDouble(string));
            return true;
        } catch(final NumberFormatException nfe) {
            return false;
        }
    }

}
