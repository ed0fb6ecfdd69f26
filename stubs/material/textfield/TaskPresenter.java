package textfield;

/**
 * Stands in for Material's dropdown-menu end-icon delegate (package-private in the library): its
 * click handling.
 */
public interface TaskPresenter {
    void handleClick();
}
