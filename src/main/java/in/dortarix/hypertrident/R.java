package in.dortarix.hypertrident;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int hyper_trident_build_version = 2131952448;
        public static final int hyper_trident_version = 2131952449;

        private string() {
        }
    }
}
