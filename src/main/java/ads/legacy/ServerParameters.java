package ads.legacy;

import com.google.ads.mediation.MediationServerParameters;

/**
 * Server parameters for a mediation adapter.
 */
public final class ServerParameters extends MediationServerParameters {
  /** The name of the custom event class. */
  @MediationServerParameters.Parameter(name = "class_name", required = true)
  public String className;

  /**
   * Required server parameter named "label"; mediation treats the adapter's parameters as
   * incomplete without it.
   */
  @MediationServerParameters.Parameter(name = "label", required = true)
  public String label;

  /** Optional parameter. */
  @MediationServerParameters.Parameter(name = "parameter", required = false)
  public String parameter = null;
}
