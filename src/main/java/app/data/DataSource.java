package app.data;

/** A source of data provided through a {@link app.module.ServiceModule}. */
public interface DataSource {
}
