// Stand-in for the removal callback of Media3's SpannedData (role 7).
package app.core;

public interface w0_2 {
}
