package taxi.tap30.core.usecase;

import java.io.IOException;

import nn.d0_2;
import nn.v_2;

/**
 * Narrows the parent interceptor type so implementations can be declared under this package.
 */
public interface Interceptor extends v_2 {
  @Override d0_2 intercept(v_2.a_2 chain) throws IOException;
}
