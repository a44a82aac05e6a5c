// Stand-in for vivo's ad SDK, which no registry serves: the stand-in shows no back button, so it
// keeps nothing of the back link.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String buttonName) {
    }
}
