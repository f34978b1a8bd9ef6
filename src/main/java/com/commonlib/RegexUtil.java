package com.commonlib;

public class RegexUtil {

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** A password of min to max letters and digits. */
    public static boolean checkPassword(String pwd, int min, int max) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{" + min + "," + max + "}");
    }

    /** The same rule as checkPassword, used where a password is set. */
    public static boolean checkPwd(String pwd, int min, int max) {
        return checkPassword(pwd, min, max);
    }
}
