package unnamed;

/** One step over a block; the bitsliced rounds keep their words in a shared {@link CipherState}. */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
