// Stand-in for Microsoft Clarity's configuration (com.microsoft.clarity.ClarityConfig), which no
// Maven registry serves: the project id the app reads from its resources.
package com.microsoft.clarity;

public final class ClarityConfig {

    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
