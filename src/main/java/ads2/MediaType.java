/*
 * Ad media kinds; UNKNOWN stands for any unrecognized type code.
 */
package ads2;

public enum MediaType {
    VIDEO, DISPLAY,
    UNKNOWN,
}
