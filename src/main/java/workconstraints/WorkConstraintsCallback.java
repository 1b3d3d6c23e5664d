package workconstraints;

import java.util.List;

import constraints.ConstraintController;

/**
 * Hears a controller's verdict for the ids of the work specs that need its constraint.
 */
public interface WorkConstraintsCallback extends ConstraintController.ConstraintListener {
    void onConstraintMet(List<String> workSpecIds);

    void onConstraintNotMet(List<String> workSpecIds);
}
