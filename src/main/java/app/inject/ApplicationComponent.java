package app.inject;

/** The singleton component, as the application reads it. */
public interface ApplicationComponent {
}
