package app.inject;

public final class ServiceComponentImpl extends ServiceComponent {
  public final ApplicationComponentImpl application;

  public final RingtonesViewModelProvider ringtonesViewModelProvider;

  public ServiceComponentImpl(ApplicationComponentImpl application,
      ViewModelComponentImpl viewModelComponent) {
    // Assigned first, because the provider below receives this object and reads its application
    // field.
    this.application = application;
    this.ringtonesViewModelProvider =
        new RingtonesViewModelProvider(application, this);
  }
}
