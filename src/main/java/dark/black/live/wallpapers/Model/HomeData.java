package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import interfaces.NoProguard;

/**
 * Section list of the home response; HomeScreenListener reads the sections from the raw JSON.
 */
public class HomeData implements NoProguard, Serializable {
}
