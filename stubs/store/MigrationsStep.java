// Stand-in for the datastore-core migrations initializer (internal): runs the given migrations on first read.
package store;

import java.util.List;

public final class MigrationsStep {
    private final List<?> migrations;

    public MigrationsStep(List<?> migrations, Object continuation) {
        this.migrations = migrations;
    }
}
