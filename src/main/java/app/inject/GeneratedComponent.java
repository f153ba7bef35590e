package app.inject;

/** A component that an activity builds through its component manager. */
public interface GeneratedComponent {
}
