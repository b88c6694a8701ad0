package app.module;

import app.data.DataSource;

/** Module holding the data source its provider hands out. */
public final class ServiceModule {
    /**
     * Null until something assigns it; nothing here sets it.
     */
    public DataSource dataSource;
}
