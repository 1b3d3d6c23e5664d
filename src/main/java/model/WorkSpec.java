package model;

/**
 * A unit of work, known to the controllers by its id, and the constraints it runs under.
 */
public class WorkSpec {
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
