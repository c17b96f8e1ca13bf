// Stand-in for Firebase's ComponentFactory as the copied Firebase code names it (obfuscated, not served).
package app.factory;

import app.container.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
