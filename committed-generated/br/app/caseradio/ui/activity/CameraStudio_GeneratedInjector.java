package br.app.caseradio.ui.activity;

/**
 * Lets a Dagger component inject fields into an existing CameraStudio.
 */
public interface CameraStudio_GeneratedInjector {
  void injectCameraStudio(CameraStudio cameraStudio);
}
