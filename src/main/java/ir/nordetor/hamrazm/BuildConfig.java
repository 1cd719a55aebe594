package ir.nordetor.hamrazm;

/** Written by hand: the Gradle build that would generate it is not used here. */
public final class BuildConfig {
    /** Calendar flavour: the month's cut-off day is used as given (see calculateFromDate). */
    public static final boolean Calender = true;
}
