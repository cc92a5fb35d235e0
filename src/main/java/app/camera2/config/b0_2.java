package app.camera2.config;

public class b0_2 {
}
