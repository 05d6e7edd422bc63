/*
 * Evaluates one long, straight-line bitsliced boolean circuit over the numbered slice fields of a
 * shared CipherState. The class keeps a single CipherState reference from its constructor, and its
 * BlockTransform process method rewrites that object's slices in place using only AND, OR, XOR and
 * AND-NOT of two slices, so every bit position behaves as an independent lane. Data enters only
 * through slices that process reads before writing them, and it leaves only through the slices it
 * writes. The state must therefore be filled before the call and read from the same object after
 * it. Many slices double as scratch registers that are overwritten several times, which makes
 * statement order part of the result.
 */
package unnamed;

/**
 * Has no fields besides the CipherState reference, and its work has no branches, so the same
 * sequence of gates runs for every lane value. Two instances built on one CipherState write to the
 * same slices, and their calls interleave their effects on it.
 */
final class BitsliceCipher implements BlockTransform {
    /**
     * The single store that process reads from and writes to. Only the constructor sets it here,
     * and a null value makes the first statement of process throw NullPointerException.
     */
    private CipherState state;

    /**
     * Stores the caller's object itself, not a copy. Slices set on that object after construction
     * are what process sees, and every update process makes is visible through the caller's
     * reference.
     */
    BitsliceCipher(CipherState state) {
        this.state = state;
    }

    // Runs one fixed boolean circuit over the shared state slices; input and output are not read or written here.
    @Override
    public final void process(byte[] input, byte[] output) {
        // Each gate works on all bit positions at once, lane by lane. This AND-NOT yields 1 only
        // where slice50 is 1 and slice66 is 0; with four lanes, slice50 = 1100 and slice66 = 1010
        // give 0100. The next statement folds this into slice171, and it must run before slice140
        // is reassigned right after it.
        state.slice140 = state.slice50 & (~ state.slice66);
        state.slice171 = state.slice140 ^ state.slice171;
        // slice140 now holds (slice74 OR slice66) XOR the incoming slice125, and it keeps that
        // value until slice58 is known. At that point the lanes of slice58 outside it are XORed
        // with slice168 and folded into slice181.
        state.slice140 = state.slice74 | state.slice66;
        state.slice140 = state.slice125 ^ state.slice140;
        // slice109 is slice66 XOR slice50. slice163 and slice98 are both derived from it before
        // slice109 next changes, when it is ORed with slice58 and combined with slice151 on the
        // way into slice43.
        state.slice109 = state.slice66 ^ state.slice50;
        state.slice163 = state.slice109 ^ state.slice74;
        // slice98 keeps the lanes where slice66 and slice50 differ and slice74 is 0. It is XORed
        // with a slice58-widened term twice further on: once in the chain toward slice134 and once
        // in the chain toward slice25.
        state.slice98 = state.slice109 & (~ state.slice74);
        state.slice161 = state.slice66 & state.slice50;
        // These two steps leave slice162 equal to slice161 AND slice74, because x XOR (x AND NOT
        // y) clears exactly the lanes where y is 0. Traced for x = 1: y = 1 gives 1 XOR 0 = 1, and
        // y = 0 gives 1 XOR 1 = 0. For x = 0 both steps give 0.
        state.slice162 = state.slice161 & (~ state.slice74);
        state.slice162 = state.slice161 ^ state.slice162;
        // slice181 and slice134 start from the same OR of slice74 and slice161. slice181 absorbs
        // the incoming slice125 at once, while slice134 keeps the plain OR until it is widened by
        // slice58 and XORed with slice98.
        state.slice181 = state.slice74 | state.slice161;
        state.slice181 = state.slice125 ^ state.slice181;
        state.slice134 = state.slice74 | state.slice161;
        // slice126 is slice50 outside slice161. Since slice161 is slice66 AND slice50, this
        // reduces to slice50 AND NOT slice66. Lane check: slice50 = 1 and slice66 = 0 give
        // slice161 = 0, so the result is 1.
        state.slice126 = state.slice50 & (~ state.slice161);
        state.slice88 = state.slice74 | state.slice126;
        state.slice88 = state.slice125 ^ state.slice88;
        // slice186 and slice151 share the masked term slice161 AND NOT slice74, XORed with slice66
        // and slice50 respectively. Where that term is 0, they simply carry slice66 or slice50.
        state.slice186 = state.slice161 & (~ state.slice74);
        state.slice186 = state.slice66 ^ state.slice186;
        state.slice151 = state.slice161 & (~ state.slice74);
        state.slice151 = state.slice50 ^ state.slice151;
        // slice103 and slice121 are read here with the values they held before the call: slice103
        // is cleared where slice55 is 1 and then XORed with slice121. slice121 is overwritten as
        // scratch further down, so this read has to stay above that write.
        state.slice103 = state.slice103 & (~ state.slice55);
        state.slice103 = state.slice121 ^ state.slice103;
        // Four dependent steps leave slice93 = slice103 XOR (slice71 AND NOT (slice122 XOR
        // (slice55 OR incoming slice93))). Each step reads the value the previous one wrote, so
        // none of them can be reordered.
        state.slice93 = state.slice55 | state.slice93;
        state.slice93 = state.slice122 ^ state.slice93;
        state.slice93 = state.slice71 & (~ state.slice93);
        state.slice93 = state.slice103 ^ state.slice93;
        // slice28 takes its first update here and then serves as a lane mask in many gates of the
        // slice58 and slice36 blocks. All of those see this value, because slice28 is updated
        // again only inside the block built on slice47 near the end.
        state.slice28 = state.slice93 ^ state.slice28;
        // The XOR chain through slice155, slice94 and slice106 ends in slice46. Afterwards slice46
        // equals its incoming value XOR the incoming slice155, slice94 and slice106, XOR ((slice47
        // AND slice55) XOR slice23). The three link slices are overwritten as scratch in the
        // following statements, so only slice46 keeps the chain's result.
        state.slice93 = state.slice47 & state.slice55;
        state.slice93 = state.slice23 ^ state.slice93;
        state.slice155 = state.slice93 ^ state.slice155;
        state.slice94 = state.slice155 ^ state.slice94;
        state.slice106 = state.slice94 ^ state.slice106;
        state.slice46 = state.slice106 ^ state.slice46;
        // With slice46 settled, slice106 and slice94 become scratch, holding slice38 AND NOT
        // slice46 and slice46 OR slice38. Both wait untouched until the block built on slice22
        // XORs further terms into them.
        state.slice106 = state.slice38 & (~ state.slice46);
        state.slice94 = state.slice46 | state.slice38;
        // An OR followed by XOR with slice38 leaves slice46 AND NOT slice38. Lanes with slice46 =
        // 1 give 1 when slice38 = 0, and 1 XOR 1 = 0 when slice38 = 1. The two masks after it make
        // slice155 = slice54 AND NOT that term AND NOT slice30.
        state.slice155 = state.slice46 | state.slice38;
        state.slice155 = state.slice38 ^ state.slice155;
        state.slice155 = state.slice54 & (~ state.slice155);
        state.slice155 = state.slice155 & (~ state.slice30);
        // slice128 keeps its incoming lanes and gains those of the new slice46. It later absorbs a
        // slice177 term before being folded into slice146 on the way to slice21.
        state.slice128 = state.slice46 | state.slice128;
        // A second chain starts from the incoming slice139: it is cleared where slice55 is 1,
        // XORed with slice177, and passed through slice154 into slice78. The updated slice78 then
        // selects lanes for most of the gates until slice21, slice35 and slice57 are updated.
        state.slice139 = state.slice139 & (~ state.slice55);
        state.slice139 = state.slice177 ^ state.slice139;
        state.slice154 = state.slice139 ^ state.slice154;
        state.slice78 = state.slice154 ^ state.slice78;
        // slice154 switches from chain link to scratch holding slice78 AND slice62. Its link value
        // is no longer needed, because slice78 has already absorbed it.
        state.slice154 = state.slice78 & state.slice62;
        state.slice169 = state.slice154 ^ state.slice169;
        // slice169 becomes slice78 XOR ((slice154 XOR incoming slice169) OR slice24). Any lane
        // where slice24 is 1 therefore ends as NOT slice78 whatever the other inputs are, because
        // the OR forces a 1 before the XOR.
        state.slice169 = state.slice169 | state.slice24;
        state.slice169 = state.slice78 ^ state.slice169;
        // slice139 reduces to slice154 AND NOT slice54, since x XOR (y AND x) clears the lanes
        // where y is 1. It is XORed into slice124, which is then ORed with slice46 before slice93
        // joins it.
        state.slice139 = state.slice54 & state.slice154;
        state.slice139 = state.slice154 ^ state.slice139;
        state.slice124 = state.slice139 ^ state.slice124;
        state.slice124 = state.slice46 | state.slice124;
        // slice139 is reassigned to slice62 AND NOT slice154 once slice124 has consumed its
        // previous value. slice177 and slice93 then receive the same AND-NOT of slice54 with it.
        // They diverge because slice93 is masked by slice24 at once, while slice177 waits to be
        // XORed with slice87.
        state.slice139 = state.slice62 & (~ state.slice154);
        state.slice177 = state.slice54 & (~ state.slice139);
        state.slice93 = state.slice54 & (~ state.slice139);
        state.slice93 = state.slice24 & (~ state.slice93);
        state.slice103 = state.slice139 ^ state.slice54;
        // slice122 is slice54 AND slice62 AND NOT slice78, and slice121 is slice24 outside it. The
        // incoming slice121 was already read near the top, so this overwrite leaves that earlier
        // term unchanged.
        state.slice122 = state.slice62 & (~ state.slice78);
        state.slice122 = state.slice54 & state.slice122;
        state.slice121 = state.slice24 & (~ state.slice122);
        // slice141 takes slice78 into its incoming value, and slice95 builds on it. slice95 then
        // waits until the second slice146 chain is XORed in, and that sum goes into slice35.
        // slice141 is reassigned to slice54 AND slice78 right after, so slice95 must be formed
        // first.
        state.slice141 = state.slice78 ^ state.slice141;
        state.slice95 = state.slice141 | state.slice24;
        state.slice95 = state.slice46 | state.slice95;
        state.slice95 = state.slice141 ^ state.slice95;
        state.slice95 = state.slice70 | state.slice95;
        state.slice141 = state.slice54 & state.slice78;
        // slice77 is slice54 AND slice78 AND NOT slice24, and it is XORed into the slice102 chain.
        // slice176 likewise absorbs slice78 AND NOT slice62 and is read twice afterwards.
        state.slice77 = state.slice141 & (~ state.slice24);
        state.slice146 = state.slice78 & (~ state.slice62);
        state.slice176 = state.slice146 ^ state.slice176;
        state.slice146 = state.slice24 & state.slice176;
        state.slice146 = state.slice46 | state.slice146;
        // slice160 = slice78 OR slice62 is used by three later terms: the update of slice87, the
        // slice121 term and the slice146 chain toward slice35.
        state.slice160 = state.slice78 | state.slice62;
        state.slice87 = state.slice160 ^ state.slice87;
        state.slice93 = state.slice87 ^ state.slice93;
        state.slice124 = state.slice93 ^ state.slice124;
        state.slice121 = state.slice160 ^ state.slice121;
        state.slice121 = state.slice121 & (~ state.slice46);
        state.slice93 = state.slice24 & (~ state.slice78);
        // slice87 is reassigned to slice78 XOR slice62 after slice93 has consumed its earlier
        // value. This XOR is the shared input of most of the terms that follow, until slice57 is
        // updated.
        state.slice87 = state.slice78 ^ state.slice62;
        // slice102 is built in eight dependent steps. It starts as the AND of slice54 and slice87,
        // is XORed with slice139, complemented and masked with slice24, XORed with slice141,
        // cleared where slice46 is 1, XORed with slice77, ORed with slice70 and XORed with
        // slice124. The result is XORed into slice127, which later masks gates in the slice47
        // block.
        state.slice102 = state.slice54 & state.slice87;
        state.slice102 = state.slice139 ^ state.slice102;
        state.slice102 = state.slice24 & (~ state.slice102);
        state.slice102 = state.slice141 ^ state.slice102;
        state.slice102 = state.slice102 & (~ state.slice46);
        state.slice102 = state.slice77 ^ state.slice102;
        state.slice102 = state.slice70 | state.slice102;
        state.slice102 = state.slice124 ^ state.slice102;
        state.slice127 = state.slice102 ^ state.slice127;
        // slice165 becomes its incoming value XOR slice87 XOR slice24, and it waits to be the last
        // XOR in the second slice146 chain.
        state.slice165 = state.slice87 ^ state.slice165;
        state.slice165 = state.slice165 ^ state.slice24;
        // slice177 is rebuilt three times in a row. Each version is consumed by the statement that
        // folds it into slice128, slice121 or slice146 before the next version overwrites it.
        state.slice177 = state.slice87 ^ state.slice177;
        state.slice177 = state.slice177 & (~ state.slice24);
        state.slice177 = state.slice103 ^ state.slice177;
        state.slice128 = state.slice177 ^ state.slice128;
        state.slice177 = state.slice24 & state.slice87;
        state.slice177 = state.slice103 ^ state.slice177;
        state.slice121 = state.slice177 ^ state.slice121;
        state.slice177 = state.slice54 & state.slice87;
        state.slice177 = state.slice154 ^ state.slice177;
        state.slice177 = state.slice177 | state.slice24;
        state.slice177 = state.slice176 ^ state.slice177;
        // slice146 joins slice177 with its earlier value. It is then cleared where slice70 is 1,
        // XORed with slice128, and finally XORed into slice21.
        state.slice146 = state.slice177 ^ state.slice146;
        state.slice146 = state.slice146 & (~ state.slice70);
        state.slice146 = state.slice128 ^ state.slice146;
        state.slice21 = state.slice146 ^ state.slice21;
        // slice146 is reused for a second chain that ends in slice35 via slice95. The first chain
        // has already been written into slice21, so this reuse leaves that value intact.
        state.slice146 = state.slice54 & (~ state.slice87);
        state.slice146 = state.slice160 ^ state.slice146;
        state.slice146 = state.slice146 | state.slice24;
        state.slice146 = state.slice122 ^ state.slice146;
        state.slice146 = state.slice146 & (~ state.slice46);
        state.slice146 = state.slice165 ^ state.slice146;
        state.slice95 = state.slice146 ^ state.slice95;
        state.slice35 = state.slice95 ^ state.slice35;
        // slice166 absorbs slice87 and feeds slice93. After an OR with slice46, XOR with slice169,
        // OR with slice70 and XOR with slice121, slice93 is XORed into slice57.
        state.slice166 = state.slice87 ^ state.slice166;
        state.slice93 = state.slice166 ^ state.slice93;
        state.slice93 = state.slice46 | state.slice93;
        state.slice93 = state.slice169 ^ state.slice93;
        state.slice93 = state.slice93 | state.slice70;
        state.slice93 = state.slice121 ^ state.slice93;
        state.slice57 = state.slice93 ^ state.slice57;
        // slice93 = slice27 OR the new slice57 is kept until the slice80 term is XORed into it in
        // the block built on slice65.
        state.slice93 = state.slice27 | state.slice57;
        // A new group begins here. The incoming slice80 is widened by slice152, XORed with slice39
        // and then XORed into slice69. The new slice69 gates several slices that each combine with
        // their own incoming value, so more data enters through those slices.
        state.slice80 = state.slice152 | state.slice80;
        state.slice80 = state.slice39 ^ state.slice80;
        state.slice69 = state.slice80 ^ state.slice69;
        // slice91 keeps its incoming lanes only where slice69 is 1, then is XORed with slice145.
        // It stays parked until it becomes the last XOR in the slice114 chain.
        state.slice91 = state.slice91 & state.slice69;
        state.slice91 = state.slice145 ^ state.slice91;
        // slice172 = (slice69 AND NOT incoming slice172) XOR slice144, cleared where slice107 is
        // 1. It waits for the slice133 term and is then XORed into slice36.
        state.slice172 = state.slice69 & (~ state.slice172);
        state.slice172 = state.slice144 ^ state.slice172;
        state.slice172 = state.slice172 & (~ state.slice107);
        state.slice153 = state.slice69 & (~ state.slice153);
        state.slice153 = state.slice175 ^ state.slice153;
        // slice114 takes slice69 AND NOT its incoming value, then is XORed with slice136, ORed
        // with slice107 and XORed with slice91. The result updates slice58, which drives the block
        // that follows.
        state.slice114 = state.slice69 & (~ state.slice114);
        state.slice114 = state.slice136 ^ state.slice114;
        state.slice114 = state.slice107 | state.slice114;
        state.slice114 = state.slice91 ^ state.slice114;
        // From here slice58, together with slice28 and slice82, selects lanes for the gates that
        // produce slice23, slice43, slice25 and slice37. slice58 is updated again only after
        // slice61 is known, so all of these see this value.
        state.slice58 = state.slice114 ^ state.slice58;
        // slice114 is now scratch: slice28 AND NOT (slice179 XOR (slice58 OR slice125)). slice125
        // and slice179 are read with their earlier values; slice179 is overwritten shortly after,
        // and slice125 only further down.
        state.slice114 = state.slice58 | state.slice125;
        state.slice114 = state.slice179 ^ state.slice114;
        state.slice114 = state.slice28 & (~ state.slice114);
        state.slice163 = state.slice163 ^ state.slice58;
        state.slice179 = state.slice58 & (~ state.slice168);
        state.slice179 = state.slice162 ^ state.slice179;
        // These three steps reduce to slice82 AND NOT (slice179 AND NOT slice28), because the
        // first XOR cancels the lanes where slice28 is 1. Lane check: slice179 = 1 and slice28 = 0
        // give 1 XOR 0 = 1, and then slice82 AND NOT 1 = 0.
        state.slice91 = state.slice179 & state.slice28;
        state.slice91 = state.slice179 ^ state.slice91;
        state.slice91 = state.slice82 & (~ state.slice91);
        state.slice134 = state.slice58 | state.slice134;
        state.slice134 = state.slice98 ^ state.slice134;
        state.slice134 = state.slice28 & state.slice134;
        // slice181 drops the slice58 lanes, mixes in slice110 and is masked by slice28. It is then
        // XORed with the term built from the second slice140 value. slice110 is read here before
        // the slice42 block reuses it as scratch.
        state.slice181 = state.slice181 & (~ state.slice58);
        state.slice181 = state.slice110 ^ state.slice181;
        state.slice181 = state.slice28 & (~ state.slice181);
        state.slice140 = state.slice58 & (~ state.slice140);
        state.slice140 = state.slice168 ^ state.slice140;
        state.slice181 = state.slice140 ^ state.slice181;
        // The incoming slice180, cleared where slice58 is 1 and XORed with slice74, starts the
        // chain that passes through slice114 and slice162 into slice23.
        state.slice180 = state.slice180 & (~ state.slice58);
        state.slice180 = state.slice74 ^ state.slice180;
        state.slice114 = state.slice180 ^ state.slice114;
        state.slice114 = state.slice82 & state.slice114;
        state.slice162 = state.slice162 & (~ state.slice58);
        state.slice162 = state.slice161 ^ state.slice162;
        state.slice162 = state.slice28 & (~ state.slice162);
        state.slice162 = state.slice163 ^ state.slice162;
        state.slice114 = state.slice162 ^ state.slice114;
        // slice23 is XORed once here. Right after, slice114, slice162 and slice180 all receive
        // slice157 OR slice23. Separate copies are needed because each is combined differently
        // later: slice114 with slice23 OR slice45, slice162 with slice45, and slice180 with
        // slice171.
        state.slice23 = state.slice114 ^ state.slice23;
        state.slice114 = state.slice157 | state.slice23;
        state.slice162 = state.slice157 | state.slice23;
        state.slice163 = state.slice157 & (~ state.slice23);
        state.slice180 = state.slice157 | state.slice23;
        // An OR followed by XOR with slice157 leaves slice140 = slice23 AND NOT slice157. A lane
        // with slice23 = 1 and slice157 = 1 gives 1 XOR 1 = 0.
        state.slice140 = state.slice23 | state.slice157;
        state.slice140 = state.slice157 ^ state.slice140;
        // slice125 is updated from its incoming value only now, after three earlier gates have
        // read it. Its new value is slice171 XOR (slice58 OR incoming slice125), and slice171 is
        // overwritten as scratch shortly after.
        state.slice125 = state.slice58 | state.slice125;
        state.slice125 = state.slice171 ^ state.slice125;
        state.slice88 = state.slice58 | state.slice88;
        state.slice88 = state.slice168 ^ state.slice88;
        state.slice134 = state.slice88 ^ state.slice134;
        state.slice88 = state.slice42 & (~ state.slice58);
        // slice168 and slice186 are both consumed here before being reused. slice168 drops the
        // slice58 lanes and absorbs slice186, and slice186 is then reassigned to slice58 OR
        // slice26.
        state.slice168 = state.slice168 & (~ state.slice58);
        state.slice168 = state.slice186 ^ state.slice168;
        // This block combines slice58, slice26, slice42, slice50, slice105 and slice143 through
        // many short-lived temporaries and ends in XOR updates of slice55, slice73 and slice83.
        // slice110, slice136, slice144 and slice186 are each rewritten several times, so every
        // read of them depends on its position.
        state.slice186 = state.slice58 | state.slice26;
        state.slice171 = state.slice42 & state.slice186;
        state.slice110 = state.slice42 & state.slice186;
        state.slice186 = state.slice186 & (~ state.slice26);
        state.slice171 = state.slice186 ^ state.slice171;
        state.slice171 = state.slice50 & (~ state.slice171);
        state.slice186 = state.slice42 & (~ state.slice58);
        state.slice179 = state.slice42 & state.slice58;
        state.slice136 = state.slice26 & (~ state.slice58);
        state.slice110 = state.slice136 ^ state.slice110;
        state.slice123 = state.slice110 ^ state.slice123;
        state.slice123 = state.slice105 & state.slice123;
        state.slice136 = state.slice42 & state.slice136;
        state.slice136 = state.slice26 ^ state.slice136;
        state.slice110 = state.slice58 & state.slice26;
        state.slice179 = state.slice110 ^ state.slice179;
        state.slice179 = state.slice50 & (~ state.slice179);
        state.slice179 = state.slice136 ^ state.slice179;
        state.slice175 = state.slice42 & state.slice110;
        state.slice175 = state.slice50 & (~ state.slice175);
        state.slice175 = state.slice142 ^ state.slice175;
        // slice123 now holds a combined term X. slice175 takes X OR slice143 and slice123 takes X
        // AND slice143, and each is later XORed with the same slice144 value. As a result, slice73
        // absorbs slice144 XOR (X AND slice143), and slice83 absorbs slice144 XOR (X OR slice143).
        state.slice123 = state.slice175 ^ state.slice123;
        state.slice175 = state.slice123 | state.slice143;
        state.slice123 = state.slice143 & state.slice123;
        state.slice142 = state.slice42 & (~ state.slice110);
        state.slice142 = state.slice50 & (~ state.slice142);
        state.slice144 = state.slice42 & (~ state.slice110);
        state.slice144 = state.slice58 ^ state.slice144;
        state.slice117 = state.slice144 ^ state.slice117;
        state.slice117 = state.slice105 & (~ state.slice117);
        state.slice186 = state.slice110 ^ state.slice186;
        state.slice144 = state.slice50 & state.slice186;
        state.slice144 = state.slice136 ^ state.slice144;
        state.slice144 = state.slice105 & (~ state.slice144);
        state.slice186 = state.slice50 & state.slice186;
        state.slice110 = state.slice26 & (~ state.slice110);
        state.slice88 = state.slice110 ^ state.slice88;
        state.slice186 = state.slice88 ^ state.slice186;
        state.slice186 = state.slice105 & (~ state.slice186);
        state.slice186 = state.slice179 ^ state.slice186;
        state.slice110 = state.slice42 & (~ state.slice110);
        state.slice110 = state.slice58 ^ state.slice110;
        state.slice171 = state.slice110 ^ state.slice171;
        state.slice117 = state.slice171 ^ state.slice117;
        // The same split is applied to slice117: slice171 takes it OR slice143, slice117 takes it
        // AND slice143, and both are then XORed with slice186. The AND half goes into slice55. The
        // OR half also takes slice69 and stays in slice171 as a lane selector.
        state.slice171 = state.slice117 | state.slice143;
        state.slice171 = state.slice186 ^ state.slice171;
        state.slice171 = state.slice171 ^ state.slice69;
        // slice180, the copy of slice157 OR slice23, becomes slice171 AND NOT itself. It is
        // combined with slice114 and slice53 once slice45 is known.
        state.slice180 = state.slice171 & (~ state.slice180);
        state.slice117 = state.slice143 & state.slice117;
        state.slice117 = state.slice186 ^ state.slice117;
        // slice55 is XOR-updated only here. The gates near the top that use slice55 ran earlier
        // and saw its incoming value, while the slice79 and slice47 blocks see this one, so moving
        // this statement would change which value each group reads.
        state.slice55 = state.slice117 ^ state.slice55;
        // slice117 is reused as slice140 AND NOT the new slice55, where slice140 is slice23 AND
        // NOT slice157. It waits until the slice47 block XORs slice69 into it.
        state.slice117 = state.slice140 & (~ state.slice55);
        state.slice142 = state.slice110 ^ state.slice142;
        state.slice144 = state.slice142 ^ state.slice144;
        state.slice123 = state.slice144 ^ state.slice123;
        state.slice73 = state.slice123 ^ state.slice73;
        state.slice175 = state.slice144 ^ state.slice175;
        state.slice83 = state.slice175 ^ state.slice83;
        // This pair leaves slice175 = slice83 OR slice21, since (a AND NOT b) XOR b is a OR b;
        // with a = 0 and b = 1 this gives 0 XOR 1 = 1. slice144 holds slice83 AND slice21.
        state.slice175 = state.slice83 & (~ state.slice21);
        state.slice175 = state.slice21 ^ state.slice175;
        state.slice144 = state.slice83 & state.slice21;
        // slice109 is widened by slice58, XORed with slice151, and kept only where slice28 is 1
        // and it is 0. It is then XORed with slice168, combined with slice91 and XORed into
        // slice43.
        state.slice109 = state.slice58 | state.slice109;
        state.slice109 = state.slice151 ^ state.slice109;
        state.slice109 = state.slice28 & (~ state.slice109);
        state.slice109 = state.slice168 ^ state.slice109;
        state.slice91 = state.slice109 ^ state.slice91;
        state.slice43 = state.slice91 ^ state.slice43;
        // The incoming slice120 is widened by slice58 and XORed with slice98. It is then masked
        // with slice28 (AND NOT), XORed with slice126, masked with slice82 (AND NOT) and XORed
        // with slice134 before going into slice25.
        state.slice120 = state.slice58 | state.slice120;
        state.slice120 = state.slice98 ^ state.slice120;
        state.slice120 = state.slice28 & (~ state.slice120);
        state.slice120 = state.slice126 ^ state.slice120;
        state.slice120 = state.slice82 & (~ state.slice120);
        state.slice120 = state.slice134 ^ state.slice120;
        state.slice25 = state.slice120 ^ state.slice25;
        // With slice25 updated, several slices take simple two-input forms of slice25 and slice41.
        // slice134 reduces to slice41 AND NOT slice25 because slice120 is their AND, and slice123
        // reduces to slice25 AND NOT slice41, the same value as slice126.
        state.slice120 = state.slice25 & state.slice41;
        state.slice134 = state.slice41 & (~ state.slice120);
        state.slice126 = state.slice25 & (~ state.slice41);
        state.slice98 = state.slice126 & (~ state.slice57);
        state.slice91 = state.slice41 & (~ state.slice25);
        state.slice109 = state.slice57 & state.slice91;
        state.slice168 = state.slice25 ^ state.slice41;
        state.slice151 = state.slice41 | state.slice25;
        state.slice123 = state.slice151 & (~ state.slice41);
        // slice161, still slice66 AND slice50 from the start, is widened by slice58. It then goes
        // through XORs with slice135, slice125 and slice181 under the masks slice28 and slice82,
        // and ends in slice37.
        state.slice161 = state.slice58 | state.slice161;
        state.slice161 = state.slice135 ^ state.slice161;
        state.slice161 = state.slice161 & state.slice28;
        state.slice161 = state.slice125 ^ state.slice161;
        state.slice161 = state.slice161 & state.slice82;
        state.slice161 = state.slice181 ^ state.slice161;
        state.slice37 = state.slice161 ^ state.slice37;
        // slice129 combines its incoming value with slice69, slice34 and slice107. It waits until
        // slice137 is XORed in, and that sum updates slice40.
        state.slice129 = state.slice69 & (~ state.slice129);
        state.slice129 = state.slice34 ^ state.slice129;
        state.slice129 = state.slice107 | state.slice129;
        // The incoming slice133 is masked by slice69 and XORed with slice132. It then joins
        // slice172 and updates slice36, which drives the next block together with slice60,
        // slice82, slice52 and slice44.
        state.slice133 = state.slice69 & state.slice133;
        state.slice133 = state.slice132 ^ state.slice133;
        state.slice172 = state.slice133 ^ state.slice172;
        state.slice36 = state.slice172 ^ state.slice36;
        // This block updates slice92, slice158, slice100, slice182, slice53, slice71, slice49 and
        // slice75. slice92, slice158, slice100 and slice182 are later consumed on the way to
        // slice49, slice75, slice53 and slice71.
        state.slice172 = state.slice36 ^ state.slice60;
        state.slice133 = state.slice172 & state.slice52;
        state.slice133 = state.slice173 ^ state.slice133;
        state.slice92 = state.slice133 ^ state.slice92;
        // slice133 = slice36 AND NOT slice82 is read by slice173, slice132 and slice34 before it
        // is widened by slice60.
        state.slice133 = state.slice36 & (~ state.slice82);
        state.slice173 = state.slice82 | state.slice133;
        state.slice173 = state.slice173 & (~ state.slice60);
        // These steps give slice132 = slice133 AND slice60 by the x XOR (x AND NOT y) rule, and
        // the result is then masked by slice52.
        state.slice132 = state.slice133 & (~ state.slice60);
        state.slice132 = state.slice133 ^ state.slice132;
        state.slice132 = state.slice132 & state.slice52;
        state.slice34 = state.slice133 ^ state.slice60;
        state.slice34 = state.slice52 & state.slice34;
        state.slice133 = state.slice60 | state.slice133;
        state.slice161 = state.slice36 ^ state.slice82;
        state.slice158 = state.slice161 ^ state.slice158;
        state.slice181 = state.slice36 & (~ state.slice60);
        state.slice89 = state.slice181 ^ state.slice89;
        state.slice89 = state.slice89 & (~ state.slice44);
        state.slice181 = state.slice36 & (~ state.slice60);
        state.slice181 = state.slice161 ^ state.slice181;
        state.slice181 = state.slice181 & state.slice52;
        state.slice181 = state.slice173 ^ state.slice181;
        state.slice181 = state.slice44 | state.slice181;
        state.slice173 = state.slice36 | state.slice82;
        state.slice125 = state.slice52 & (~ state.slice173);
        state.slice125 = state.slice172 ^ state.slice125;
        state.slice100 = state.slice125 ^ state.slice100;
        state.slice173 = state.slice60 | state.slice173;
        state.slice173 = state.slice36 ^ state.slice173;
        // slice125 = slice82 AND NOT slice36, so slice172 = slice82 AND NOT slice125 reduces to
        // slice82 AND slice36. slice172 is then widened by slice60, XORed with slice125, masked by
        // slice52, XORed with slice161 and folded into slice182.
        state.slice125 = state.slice82 & (~ state.slice36);
        state.slice172 = state.slice82 & (~ state.slice125);
        state.slice172 = state.slice60 | state.slice172;
        state.slice172 = state.slice125 ^ state.slice172;
        state.slice172 = state.slice52 & state.slice172;
        state.slice172 = state.slice161 ^ state.slice172;
        state.slice182 = state.slice172 ^ state.slice182;
        // slice97 collects slice125, slice132 and slice100 into its incoming value under the masks
        // slice44 and slice28, and the result updates slice53.
        state.slice97 = state.slice125 ^ state.slice97;
        state.slice97 = state.slice97 & (~ state.slice44);
        state.slice97 = state.slice132 ^ state.slice97;
        state.slice97 = state.slice28 & (~ state.slice97);
        state.slice97 = state.slice100 ^ state.slice97;
        state.slice53 = state.slice97 ^ state.slice53;
        // From slice53 and slice37 come several lane sets used by the slice45 block. slice97 =
        // slice53 AND NOT slice37; slice100 and slice172 = slice53 AND slice37; slice135 and
        // slice110 = slice37 OR slice53; slice142 = slice37 AND NOT slice53; slice186 = slice37
        // XOR slice53. slice161 and slice179 also bring in slice21.
        state.slice97 = state.slice53 & (~ state.slice37);
        state.slice100 = state.slice53 & (~ state.slice97);
        state.slice132 = state.slice21 | state.slice53;
        state.slice172 = state.slice53 & state.slice37;
        state.slice161 = state.slice172 & state.slice21;
        state.slice135 = state.slice37 | state.slice53;
        state.slice142 = state.slice37 & (~ state.slice53);
        state.slice110 = state.slice142 | state.slice53;
        state.slice186 = state.slice37 ^ state.slice53;
        state.slice179 = state.slice21 | state.slice186;
        // slice125 is widened by slice60 and XORed with slice34. The sum goes through slice164,
        // where it is masked by slice28 and XORed with slice182, and ends in slice71.
        state.slice125 = state.slice60 | state.slice125;
        state.slice34 = state.slice125 ^ state.slice34;
        state.slice164 = state.slice34 ^ state.slice164;
        state.slice164 = state.slice28 & state.slice164;
        state.slice164 = state.slice182 ^ state.slice164;
        state.slice71 = state.slice164 ^ state.slice71;
        // slice164 = slice36 AND slice82 is used first by slice133, whose chain through slice150,
        // slice115 and slice92 updates slice49. Later, with the slice60 lanes cleared, it is used
        // again by slice125 and slice181.
        state.slice164 = state.slice36 & state.slice82;
        state.slice133 = state.slice164 ^ state.slice133;
        state.slice133 = state.slice52 | state.slice133;
        state.slice133 = state.slice150 ^ state.slice133;
        state.slice115 = state.slice133 ^ state.slice115;
        state.slice115 = state.slice115 & state.slice28;
        state.slice115 = state.slice92 ^ state.slice115;
        state.slice49 = state.slice115 ^ state.slice49;
        // From slice49, slice27 and slice57 come the lane sets used in the slice65 and slice81
        // blocks. slice182 and slice150 both end as slice27 AND NOT slice49 AND NOT slice57,
        // because the first statement reads slice150 before the second overwrites it with the same
        // masked value.
        state.slice115 = state.slice49 | state.slice27;
        state.slice115 = state.slice57 & (~ state.slice115);
        state.slice92 = state.slice49 | state.slice57;
        state.slice133 = state.slice49 | state.slice27;
        state.slice150 = state.slice27 & (~ state.slice49);
        state.slice182 = state.slice150 & (~ state.slice57);
        state.slice150 = state.slice150 & (~ state.slice57);
        state.slice34 = state.slice27 & (~ state.slice49);
        // slice164 drops the slice60 lanes and feeds slice125 and slice181. Together with slice158
        // and slice89, these end in slice75.
        state.slice164 = state.slice164 & (~ state.slice60);
        state.slice125 = state.slice164 & state.slice52;
        state.slice125 = state.slice158 ^ state.slice125;
        state.slice89 = state.slice125 ^ state.slice89;
        state.slice89 = state.slice28 & (~ state.slice89);
        state.slice164 = state.slice52 & (~ state.slice164);
        state.slice164 = state.slice173 ^ state.slice164;
        state.slice181 = state.slice164 ^ state.slice181;
        state.slice89 = state.slice181 ^ state.slice89;
        state.slice75 = state.slice89 ^ state.slice75;
        state.slice89 = state.slice75 & (~ state.slice21);
        // The incoming slice137 is masked by slice69 and XORed with slice116. It then joins
        // slice129 and updates slice40, which selects lanes in the following block together with
        // slice24, slice32, slice78 and slice48.
        state.slice137 = state.slice69 & (~ state.slice137);
        state.slice137 = state.slice116 ^ state.slice137;
        state.slice129 = state.slice137 ^ state.slice129;
        state.slice40 = state.slice129 ^ state.slice40;
        state.slice129 = state.slice24 & (~ state.slice40);
        state.slice129 = state.slice156 ^ state.slice129;
        state.slice129 = state.slice129 & (~ state.slice32);
        state.slice184 = state.slice40 | state.slice184;
        state.slice184 = state.slice112 ^ state.slice184;
        state.slice184 = state.slice184 ^ state.slice32;
        state.slice137 = state.slice113 & (~ state.slice40);
        state.slice137 = state.slice138 ^ state.slice137;
        // slice116 = slice24 XOR (slice40 OR slice112) is XORed into slice130 and then reused as
        // scratch. slice130 waits until the chain toward slice65 consumes it.
        state.slice116 = state.slice40 | state.slice112;
        state.slice116 = state.slice24 ^ state.slice116;
        state.slice130 = state.slice116 ^ state.slice130;
        state.slice116 = state.slice56 & (~ state.slice40);
        state.slice116 = state.slice113 ^ state.slice116;
        state.slice116 = state.slice116 & state.slice32;
        state.slice181 = state.slice40 | state.slice56;
        state.slice181 = state.slice112 ^ state.slice181;
        state.slice181 = state.slice32 | state.slice181;
        state.slice164 = state.slice40 | state.slice56;
        state.slice173 = state.slice138 ^ state.slice40;
        state.slice173 = state.slice32 & (~ state.slice173);
        state.slice173 = state.slice164 ^ state.slice173;
        state.slice173 = state.slice78 | state.slice173;
        state.slice164 = state.slice24 & (~ state.slice40);
        state.slice164 = state.slice32 | state.slice164;
        // slice125 reduces to slice156 AND slice40 by the x XOR (x AND NOT y) rule. slice148,
        // slice129, slice116 and slice183 each absorb this value before slice125 is reassigned to
        // slice32 OR slice40.
        state.slice125 = state.slice156 & (~ state.slice40);
        state.slice125 = state.slice156 ^ state.slice125;
        state.slice148 = state.slice125 ^ state.slice148;
        state.slice148 = state.slice78 | state.slice148;
        state.slice129 = state.slice125 ^ state.slice129;
        state.slice129 = state.slice78 | state.slice129;
        state.slice116 = state.slice125 ^ state.slice116;
        state.slice116 = state.slice116 & (~ state.slice78);
        state.slice116 = state.slice40 ^ state.slice116;
        state.slice116 = state.slice48 & (~ state.slice116);
        state.slice183 = state.slice125 ^ state.slice183;
        state.slice125 = state.slice32 | state.slice40;
        state.slice173 = state.slice125 ^ state.slice173;
        state.slice173 = state.slice48 & (~ state.slice173);
        state.slice125 = state.slice138 & (~ state.slice40);
        state.slice125 = state.slice56 ^ state.slice125;
        state.slice125 = state.slice125 & state.slice32;
        state.slice125 = state.slice56 ^ state.slice125;
        state.slice125 = state.slice78 | state.slice125;
        state.slice158 = state.slice40 | state.slice112;
        // slice156 becomes slice113 XOR (slice156 AND NOT slice40) and is XORed into slice96.
        // slice96 is then cleared where slice78 is 1 and XORed with slice184 before slice184 is
        // reused.
        state.slice156 = state.slice156 & (~ state.slice40);
        state.slice156 = state.slice113 ^ state.slice156;
        state.slice96 = state.slice156 ^ state.slice96;
        state.slice96 = state.slice96 & (~ state.slice78);
        state.slice96 = state.slice184 ^ state.slice96;
        state.slice184 = state.slice147 & (~ state.slice40);
        state.slice184 = state.slice24 ^ state.slice184;
        state.slice184 = state.slice184 & state.slice32;
        state.slice184 = state.slice158 ^ state.slice184;
        state.slice148 = state.slice184 ^ state.slice148;
        // slice138 becomes slice112 XOR (slice138 AND NOT slice40), and slice112 is rebuilt from
        // it. The chain through slice137, slice125 and slice173 ends in slice63, while slice164
        // and slice129 carry the same value into slice116 and slice59.
        state.slice138 = state.slice138 & (~ state.slice40);
        state.slice138 = state.slice112 ^ state.slice138;
        state.slice112 = state.slice32 & (~ state.slice138);
        state.slice112 = state.slice137 ^ state.slice112;
        state.slice125 = state.slice112 ^ state.slice125;
        state.slice173 = state.slice125 ^ state.slice173;
        state.slice63 = state.slice173 ^ state.slice63;
        state.slice164 = state.slice138 ^ state.slice164;
        state.slice129 = state.slice164 ^ state.slice129;
        state.slice116 = state.slice129 ^ state.slice116;
        state.slice59 = state.slice116 ^ state.slice59;
        // The incoming slice185 is widened by slice40 and XORed with slice147 before slice147 is
        // reused. Through slice181, the sum is masked by slice78 and slice48 and then updates
        // slice45.
        state.slice185 = state.slice40 | state.slice185;
        state.slice185 = state.slice147 ^ state.slice185;
        state.slice181 = state.slice185 ^ state.slice181;
        state.slice181 = state.slice181 & (~ state.slice78);
        state.slice181 = state.slice183 ^ state.slice181;
        state.slice181 = state.slice48 & (~ state.slice181);
        state.slice181 = state.slice148 ^ state.slice181;
        state.slice45 = state.slice181 ^ state.slice45;
        // This block on slice45, slice23, slice157, slice171 and slice53 prepares many lane sets.
        // A few are finished only after slice61 is known, when slice162, slice110, slice116 and
        // slice114 are masked by slice61.
        state.slice181 = state.slice23 | state.slice45;
        state.slice114 = state.slice181 ^ state.slice114;
        state.slice180 = state.slice114 ^ state.slice180;
        state.slice180 = state.slice53 & (~ state.slice180);
        state.slice181 = state.slice157 | state.slice181;
        state.slice181 = state.slice171 | state.slice181;
        state.slice110 = state.slice45 & state.slice110;
        state.slice110 = state.slice53 ^ state.slice110;
        state.slice148 = state.slice157 | state.slice45;
        state.slice183 = state.slice45 & state.slice142;
        // slice147 = slice23 XOR slice45, and slice164 = slice147 XOR slice157; these provide the
        // two-way and three-way XORs reused by the terms below.
        state.slice147 = state.slice23 ^ state.slice45;
        state.slice116 = state.slice171 | state.slice147;
        state.slice129 = state.slice147 & (~ state.slice157);
        state.slice129 = state.slice23 ^ state.slice129;
        state.slice164 = state.slice147 ^ state.slice157;
        state.slice138 = state.slice147 & (~ state.slice157);
        state.slice173 = state.slice45 & state.slice53;
        state.slice173 = state.slice21 | state.slice173;
        state.slice173 = state.slice110 ^ state.slice173;
        state.slice110 = state.slice23 & (~ state.slice45);
        state.slice125 = state.slice110 & (~ state.slice157);
        state.slice125 = state.slice125 & (~ state.slice171);
        state.slice181 = state.slice110 ^ state.slice181;
        state.slice181 = state.slice53 & (~ state.slice181);
        state.slice112 = state.slice110 | state.slice45;
        state.slice137 = state.slice112 ^ state.slice157;
        state.slice125 = state.slice137 ^ state.slice125;
        state.slice110 = state.slice110 & (~ state.slice171);
        state.slice110 = state.slice114 ^ state.slice110;
        state.slice110 = state.slice53 & state.slice110;
        state.slice110 = state.slice125 ^ state.slice110;
        state.slice125 = state.slice45 & state.slice23;
        state.slice114 = state.slice125 & (~ state.slice171);
        state.slice114 = state.slice129 ^ state.slice114;
        state.slice114 = state.slice53 & (~ state.slice114);
        // These two steps give slice137 = slice125 AND slice157, which is slice45 AND slice23 AND
        // slice157.
        state.slice137 = state.slice125 & (~ state.slice157);
        state.slice137 = state.slice125 ^ state.slice137;
        state.slice116 = state.slice137 ^ state.slice116;
        state.slice116 = state.slice53 & (~ state.slice116);
        state.slice137 = state.slice137 & (~state.slice171);
        state.slice137 = state.slice148 ^ state.slice137;
        state.slice114 = state.slice137 ^ state.slice114;
        state.slice125 = state.slice171 | state.slice125;
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice181 = state.slice125 ^ state.slice181;
        // slice125 becomes slice37 XOR slice53 XOR slice45, since slice186 still holds the XOR of
        // slice37 and slice53.
        state.slice125 = state.slice186 ^ state.slice45;
        state.slice164 = state.slice45 & (~ state.slice142);
        state.slice164 = state.slice172 ^ state.slice164;
        state.slice137 = state.slice45 & state.slice172;
        state.slice179 = state.slice137 ^ state.slice179;
        state.slice137 = state.slice45 & (~ state.slice157);
        state.slice162 = state.slice45 ^ state.slice162;
        state.slice148 = state.slice171 & (~ state.slice162);
        state.slice148 = state.slice129 ^ state.slice148;
        state.slice116 = state.slice148 ^ state.slice116;
        state.slice148 = state.slice45 & (~ state.slice186);
        state.slice148 = state.slice186 ^ state.slice148;
        state.slice135 = state.slice45 & (~ state.slice135);
        state.slice135 = state.slice142 ^ state.slice135;
        // slice129 = slice45 AND NOT slice23, so slice184 = slice45 AND NOT slice129 reduces to
        // slice45 AND slice23.
        state.slice129 = state.slice45 & (~ state.slice23);
        state.slice184 = state.slice45 & (~ state.slice129);
        state.slice158 = state.slice157 | state.slice184;
        state.slice158 = state.slice147 ^ state.slice158;
        state.slice158 = state.slice158 & (~ state.slice171);
        state.slice158 = state.slice162 ^ state.slice158;
        state.slice180 = state.slice158 ^ state.slice180;
        state.slice138 = state.slice184 ^ state.slice138;
        state.slice137 = state.slice184 ^ state.slice137;
        state.slice184 = state.slice129 & (~ state.slice157);
        state.slice184 = state.slice129 ^ state.slice184;
        state.slice158 = state.slice53 & (~ state.slice184);
        state.slice162 = state.slice157 | state.slice129;
        state.slice162 = state.slice129 ^ state.slice162;
        state.slice162 = state.slice171 & (~ state.slice162);
        state.slice162 = state.slice147 ^ state.slice162;
        state.slice158 = state.slice162 ^ state.slice158;
        state.slice162 = state.slice171 | state.slice129;
        state.slice162 = state.slice137 ^ state.slice162;
        state.slice162 = state.slice53 & state.slice162;
        state.slice162 = state.slice184 ^ state.slice162;
        state.slice129 = state.slice157 | state.slice129;
        state.slice129 = state.slice112 ^ state.slice129;
        state.slice129 = state.slice171 | state.slice129;
        state.slice129 = state.slice138 ^ state.slice129;
        state.slice129 = state.slice129 ^ state.slice53;
        // These terms combine slice45, slice53 and slice21 with the slice97 and slice100 lane
        // sets. Results such as slice112, slice138, slice135, slice183, slice164, slice142 and
        // slice172 wait for slice29 to mask them.
        state.slice138 = state.slice45 & (~ state.slice97);
        state.slice138 = state.slice100 ^ state.slice138;
        state.slice112 = state.slice21 | state.slice138;
        state.slice112 = state.slice135 ^ state.slice112;
        state.slice138 = state.slice21 | state.slice138;
        state.slice138 = state.slice97 ^ state.slice138;
        state.slice135 = state.slice45 & (~ state.slice53);
        state.slice135 = state.slice142 ^ state.slice135;
        state.slice135 = state.slice21 | state.slice135;
        state.slice135 = state.slice164 ^ state.slice135;
        state.slice100 = state.slice45 & (~ state.slice100);
        state.slice100 = state.slice186 ^ state.slice100;
        state.slice100 = state.slice21 | state.slice100;
        state.slice100 = state.slice183 ^ state.slice100;
        state.slice183 = state.slice45 & (~ state.slice53);
        state.slice183 = state.slice53 ^ state.slice183;
        state.slice186 = state.slice183 & (~ state.slice21);
        state.slice186 = state.slice45 ^ state.slice186;
        state.slice183 = state.slice21 | state.slice183;
        state.slice97 = state.slice45 & state.slice97;
        state.slice97 = state.slice53 ^ state.slice97;
        state.slice183 = state.slice97 ^ state.slice183;
        state.slice164 = state.slice21 | state.slice97;
        state.slice164 = state.slice125 ^ state.slice164;
        state.slice142 = state.slice45 & (~ state.slice53);
        state.slice142 = state.slice21 | state.slice142;
        state.slice142 = state.slice148 ^ state.slice142;
        state.slice172 = state.slice45 & state.slice172;
        state.slice172 = state.slice37 ^ state.slice172;
        state.slice172 = state.slice21 & state.slice172;
        state.slice172 = state.slice125 ^ state.slice172;
        // The incoming slice108 is XORed with slice185, ORed with slice78, XORed with slice130,
        // masked by slice48 and XORed with slice96, and the result updates slice65.
        state.slice108 = state.slice185 ^ state.slice108;
        state.slice108 = state.slice78 | state.slice108;
        state.slice108 = state.slice130 ^ state.slice108;
        state.slice108 = state.slice108 & state.slice48;
        state.slice108 = state.slice96 ^ state.slice108;
        state.slice65 = state.slice108 ^ state.slice65;
        // This block on slice65, slice27, slice49 and slice57 prepares terms that are read after
        // slice81 is known. slice150, slice92, slice115, slice137, slice113, slice80, slice93 and
        // slice182 are each masked by slice81 in the block that follows.
        state.slice108 = state.slice65 & (~ state.slice27);
        state.slice96 = state.slice27 & (~ state.slice65);
        state.slice130 = state.slice96 & (~ state.slice49);
        state.slice130 = state.slice96 ^ state.slice130;
        state.slice130 = state.slice130 & (~ state.slice57);
        state.slice96 = state.slice96 & (~ state.slice49);
        state.slice96 = state.slice108 ^ state.slice96;
        state.slice185 = state.slice96 & (~ state.slice57);
        state.slice96 = state.slice96 & (~ state.slice57);
        state.slice125 = state.slice65 ^ state.slice27;
        state.slice148 = state.slice125 & (~ state.slice49);
        // slice184 = slice65 AND slice27, so slice137 = slice27 AND NOT slice184 reduces to
        // slice27 AND NOT slice65.
        state.slice184 = state.slice65 & state.slice27;
        state.slice137 = state.slice27 & (~ state.slice184);
        state.slice92 = state.slice137 ^ state.slice92;
        state.slice147 = state.slice49 | state.slice137;
        state.slice147 = state.slice108 ^ state.slice147;
        state.slice147 = state.slice147 ^ state.slice57;
        state.slice133 = state.slice137 ^ state.slice133;
        state.slice156 = state.slice133 & (~ state.slice57);
        state.slice96 = state.slice133 ^ state.slice96;
        state.slice34 = state.slice184 ^ state.slice34;
        state.slice182 = state.slice34 ^ state.slice182;
        state.slice113 = state.slice184 & (~ state.slice49);
        state.slice113 = state.slice113 & (~ state.slice57);
        state.slice113 = state.slice137 ^ state.slice113;
        state.slice137 = state.slice49 | state.slice184;
        state.slice88 = state.slice27 | state.slice65;
        state.slice136 = state.slice88 & (~ state.slice49);
        // An OR followed by XOR leaves slice145 = slice49 AND NOT slice88, which is then XORed
        // with slice57.
        state.slice145 = state.slice49 | state.slice88;
        state.slice145 = state.slice88 ^ state.slice145;
        state.slice145 = state.slice145 ^ state.slice57;
        state.slice80 = state.slice49 | state.slice88;
        state.slice80 = state.slice108 ^ state.slice80;
        state.slice93 = state.slice80 ^ state.slice93;
        state.slice80 = state.slice88 & (~ state.slice49);
        state.slice80 = state.slice184 ^ state.slice80;
        state.slice80 = state.slice80 & (~ state.slice57);
        state.slice108 = state.slice88 & (~ state.slice27);
        state.slice185 = state.slice108 ^ state.slice185;
        state.slice148 = state.slice108 ^ state.slice148;
        state.slice150 = state.slice148 ^ state.slice150;
        state.slice148 = state.slice57 & (~ state.slice148);
        state.slice148 = state.slice133 ^ state.slice148;
        state.slice133 = state.slice49 | state.slice108;
        state.slice133 = state.slice184 ^ state.slice133;
        state.slice156 = state.slice133 ^ state.slice156;
        state.slice136 = state.slice108 ^ state.slice136;
        state.slice136 = state.slice57 | state.slice136;
        state.slice136 = state.slice34 ^ state.slice136;
        state.slice88 = state.slice49 | state.slice88;
        state.slice88 = state.slice125 ^ state.slice88;
        state.slice80 = state.slice88 ^ state.slice80;
        // slice69 is combined with its earlier value again, this time with slice99 and slice90.
        // Both are read here before the slice22 block reuses them as scratch.
        state.slice69 = state.slice99 & state.slice69;
        state.slice69 = state.slice90 ^ state.slice69;
        // The incoming slice107 is widened by slice69 and XORed with slice153, the value the
        // slice69 group left there. The result updates slice22.
        state.slice107 = state.slice69 | state.slice107;
        state.slice107 = state.slice153 ^ state.slice107;
        state.slice22 = state.slice107 ^ state.slice22;
        // This block on slice22, slice38, slice46, slice54, slice30 and slice84 adds further terms
        // into slice155 and slice106, and it prepares slice94 and slice153 for the slice47 block.
        state.slice107 = state.slice38 & state.slice22;
        state.slice153 = state.slice38 & (~ state.slice107);
        state.slice153 = state.slice46 | state.slice153;
        state.slice153 = state.slice54 & state.slice153;
        state.slice94 = state.slice107 ^ state.slice94;
        state.slice94 = state.slice54 & (~ state.slice94);
        state.slice155 = state.slice94 ^ state.slice155;
        state.slice155 = state.slice84 | state.slice155;
        state.slice94 = state.slice107 & (~ state.slice46);
        state.slice94 = state.slice107 ^ state.slice94;
        state.slice107 = state.slice54 & state.slice94;
        state.slice94 = state.slice54 & (~ state.slice94);
        state.slice69 = state.slice22 ^ state.slice38;
        state.slice90 = state.slice46 | state.slice69;
        state.slice99 = state.slice46 | state.slice69;
        state.slice99 = state.slice69 ^ state.slice99;
        state.slice99 = state.slice54 & (~ state.slice99);
        state.slice88 = state.slice69 & (~ state.slice46);
        state.slice88 = state.slice69 ^ state.slice88;
        state.slice107 = state.slice88 ^ state.slice107;
        state.slice153 = state.slice88 ^ state.slice153;
        state.slice106 = state.slice69 ^ state.slice106;
        state.slice99 = state.slice106 ^ state.slice99;
        state.slice99 = state.slice30 | state.slice99;
        state.slice99 = state.slice153 ^ state.slice99;
        state.slice99 = state.slice84 | state.slice99;
        state.slice153 = state.slice54 & state.slice106;
        state.slice106 = state.slice106 & (~ state.slice54);
        state.slice69 = state.slice46 | state.slice69;
        state.slice69 = state.slice22 ^ state.slice69;
        state.slice88 = state.slice22 & (~ state.slice38);
        state.slice88 = state.slice88 ^ state.slice46;
        state.slice106 = state.slice88 ^ state.slice106;
        state.slice125 = state.slice46 | state.slice22;
        state.slice125 = state.slice54 & (~ state.slice125);
        state.slice125 = state.slice69 ^ state.slice125;
        state.slice125 = state.slice125 & (~ state.slice30);
        state.slice69 = state.slice22 | state.slice38;
        state.slice34 = state.slice54 & state.slice69;
        state.slice34 = state.slice88 ^ state.slice34;
        state.slice125 = state.slice34 ^ state.slice125;
        state.slice69 = state.slice69 & (~ state.slice38);
        state.slice153 = state.slice69 ^ state.slice153;
        state.slice153 = state.slice30 | state.slice153;
        state.slice153 = state.slice107 ^ state.slice153;
        state.slice153 = state.slice84 & state.slice153;
        // The incoming slice86 is widened by slice22 and XORed with slice118. The result updates
        // slice81, which then masks the terms left by the slice65 block.
        state.slice86 = state.slice22 | state.slice86;
        state.slice86 = state.slice118 ^ state.slice86;
        state.slice81 = state.slice86 ^ state.slice81;
        state.slice86 = state.slice59 | state.slice81;
        state.slice150 = state.slice81 & (~ state.slice150);
        state.slice150 = state.slice96 ^ state.slice150;
        state.slice92 = state.slice81 & state.slice92;
        state.slice92 = state.slice130 ^ state.slice92;
        state.slice92 = state.slice92 | state.slice73;
        state.slice130 = state.slice81 & (~ state.slice43);
        state.slice96 = state.slice43 | state.slice130;
        state.slice115 = state.slice81 & (~ state.slice115);
        state.slice115 = state.slice156 ^ state.slice115;
        state.slice137 = state.slice81 & (~ state.slice137);
        state.slice137 = state.slice185 ^ state.slice137;
        state.slice137 = state.slice73 | state.slice137;
        state.slice185 = state.slice43 | state.slice81;
        state.slice113 = state.slice81 & state.slice113;
        state.slice113 = state.slice147 ^ state.slice113;
        state.slice92 = state.slice113 ^ state.slice92;
        // slice24 is updated only here, so every earlier gate that used it saw its incoming value.
        // Only the gates after the second update of slice78 read this new value.
        state.slice24 = state.slice92 ^ state.slice24;
        state.slice80 = state.slice81 & (~ state.slice80);
        state.slice80 = state.slice148 ^ state.slice80;
        state.slice137 = state.slice80 ^ state.slice137;
        // Here slice38 is mixed into slice137 rather than slice137 into slice38. The sum later
        // pairs with slice110 and slice156 as a lane selector.
        state.slice137 = state.slice137 ^ state.slice38;
        state.slice80 = state.slice81 & state.slice43;
        state.slice148 = state.slice43 & (~ state.slice81);
        state.slice92 = state.slice59 & (~ state.slice148);
        state.slice113 = state.slice43 & (~ state.slice148);
        // slice93 is masked by slice81, XORed with slice145, widened by slice73 and XORed with
        // slice115, and the result updates slice44.
        state.slice93 = state.slice81 & state.slice93;
        state.slice93 = state.slice145 ^ state.slice93;
        state.slice93 = state.slice73 | state.slice93;
        state.slice93 = state.slice115 ^ state.slice93;
        state.slice44 = state.slice93 ^ state.slice44;
        // The slice182 chain runs under slice81 and NOT slice73 and ends in slice26, which then
        // selects lanes in the later slice58 and slice42 terms.
        state.slice182 = state.slice81 & state.slice182;
        state.slice182 = state.slice136 ^ state.slice182;
        state.slice182 = state.slice182 & (~ state.slice73);
        state.slice182 = state.slice150 ^ state.slice182;
        state.slice26 = state.slice182 ^ state.slice26;
        state.slice182 = state.slice81 ^ state.slice43;
        // The incoming slice149 is widened by slice22 and XORed with slice101, and the result
        // updates slice31. slice149 and slice101 are then reused as scratch built from slice22,
        // slice46, slice54 and slice30.
        state.slice149 = state.slice22 | state.slice149;
        state.slice149 = state.slice101 ^ state.slice149;
        state.slice31 = state.slice149 ^ state.slice31;
        state.slice149 = state.slice22 & (~ state.slice46);
        state.slice149 = state.slice38 ^ state.slice149;
        state.slice94 = state.slice149 ^ state.slice94;
        state.slice149 = state.slice46 | state.slice22;
        state.slice149 = state.slice22 ^ state.slice149;
        state.slice101 = state.slice54 & (~ state.slice149);
        state.slice101 = state.slice90 ^ state.slice101;
        state.slice101 = state.slice30 | state.slice101;
        // The incoming slice159 is widened by slice22 and XORed with slice174, and the result
        // updates slice29. slice29 then masks the terms prepared in the slice45 block.
        state.slice159 = state.slice22 | state.slice159;
        state.slice159 = state.slice174 ^ state.slice159;
        state.slice29 = state.slice159 ^ state.slice29;
        // Under slice29 and slice83, these terms end in XOR updates of slice62, slice48, slice52
        // and slice105. Each update follows right after its own chain, and the lane sets of
        // slice48 and slice26 are taken immediately.
        state.slice173 = state.slice29 & state.slice173;
        state.slice173 = state.slice138 ^ state.slice173;
        state.slice173 = state.slice83 & state.slice173;
        state.slice179 = state.slice29 & state.slice179;
        state.slice179 = state.slice100 ^ state.slice179;
        state.slice179 = state.slice179 | state.slice83;
        state.slice97 = state.slice29 & state.slice97;
        state.slice97 = state.slice161 ^ state.slice97;
        state.slice97 = state.slice83 | state.slice97;
        state.slice142 = state.slice29 & state.slice142;
        state.slice142 = state.slice112 ^ state.slice142;
        state.slice142 = state.slice142 & (~ state.slice83);
        state.slice183 = state.slice29 & state.slice183;
        state.slice183 = state.slice135 ^ state.slice183;
        state.slice97 = state.slice183 ^ state.slice97;
        // slice62 is updated here. The gates near the top that read slice62 saw its incoming
        // value, while the terms built after the second update of slice78 read this one.
        state.slice62 = state.slice97 ^ state.slice62;
        state.slice186 = state.slice29 & (~ state.slice186);
        state.slice186 = state.slice164 ^ state.slice186;
        state.slice179 = state.slice186 ^ state.slice179;
        state.slice48 = state.slice179 ^ state.slice48;
        state.slice179 = state.slice26 & (~ state.slice48);
        state.slice179 = state.slice26 ^ state.slice179;
        state.slice164 = state.slice48 | state.slice26;
        state.slice97 = state.slice26 ^ state.slice48;
        state.slice183 = state.slice26 & (~ state.slice48);
        state.slice173 = state.slice186 ^ state.slice173;
        state.slice52 = state.slice173 ^ state.slice52;
        state.slice132 = state.slice29 & state.slice132;
        state.slice132 = state.slice172 ^ state.slice132;
        state.slice142 = state.slice132 ^ state.slice142;
        state.slice105 = state.slice142 ^ state.slice105;
        state.slice142 = state.slice26 | state.slice105;
        state.slice132 = state.slice26 & (~ state.slice105);
        // slice85 is cleared where slice22 is 1 and XORed with slice167 before both are reused,
        // and the sum updates slice79. slice79, slice55 and slice63 then form the lane sets for
        // the slice47 block.
        state.slice85 = state.slice85 & (~ state.slice22);
        state.slice85 = state.slice167 ^ state.slice85;
        state.slice79 = state.slice85 ^ state.slice79;
        state.slice85 = state.slice63 & state.slice79;
        state.slice167 = state.slice55 ^ state.slice79;
        state.slice172 = state.slice63 & state.slice167;
        state.slice173 = state.slice55 & (~ state.slice79);
        state.slice186 = state.slice79 | state.slice173;
        state.slice135 = state.slice55 | state.slice79;
        state.slice112 = state.slice79 & (~ state.slice55);
        state.slice161 = state.slice79 & (~ state.slice112);
        state.slice100 = state.slice71 & (~ state.slice112);
        // slice138 = slice22 AND NOT slice46 flows through slice159 and slice155 into slice61.
        // slice61 then masks the terms held back from the slice45 block.
        state.slice138 = state.slice22 & (~ state.slice46);
        state.slice159 = state.slice138 & (~ state.slice54);
        state.slice159 = state.slice30 | state.slice159;
        state.slice159 = state.slice106 ^ state.slice159;
        state.slice155 = state.slice159 ^ state.slice155;
        state.slice61 = state.slice155 ^ state.slice61;
        // Each masked term here updates one slice. slice36, slice58 and slice40 receive their
        // second XOR update, while slice110 instead absorbs slice22 and pairs with slice137 into
        // slice180.
        state.slice162 = state.slice61 & (~ state.slice162);
        state.slice162 = state.slice158 ^ state.slice162;
        state.slice36 = state.slice162 ^ state.slice36;
        state.slice162 = state.slice36 & (~ state.slice44);
        state.slice158 = state.slice52 | state.slice36;
        state.slice155 = state.slice36 & state.slice44;
        state.slice110 = state.slice61 & (~ state.slice110);
        state.slice110 = state.slice180 ^ state.slice110;
        state.slice110 = state.slice110 ^ state.slice22;
        state.slice180 = state.slice110 & state.slice137;
        state.slice116 = state.slice61 & (~ state.slice116);
        state.slice116 = state.slice129 ^ state.slice116;
        state.slice58 = state.slice116 ^ state.slice58;
        state.slice116 = state.slice58 & (~ state.slice26);
        state.slice129 = state.slice26 | state.slice58;
        state.slice114 = state.slice61 & state.slice114;
        state.slice114 = state.slice181 ^ state.slice114;
        state.slice40 = state.slice114 ^ state.slice40;
        state.slice114 = state.slice40 & (~ state.slice48);
        state.slice181 = state.slice48 | state.slice40;
        // slice138 is masked by slice54, XORed with slice149, widened by slice30 and XORed with
        // slice94 and slice153. The result updates slice47, the selector for the longest block
        // that follows.
        state.slice138 = state.slice54 & state.slice138;
        state.slice138 = state.slice149 ^ state.slice138;
        state.slice138 = state.slice30 | state.slice138;
        state.slice138 = state.slice94 ^ state.slice138;
        state.slice153 = state.slice138 ^ state.slice153;
        state.slice47 = state.slice153 ^ state.slice47;
        state.slice153 = state.slice47 & (~ state.slice135);
        state.slice153 = state.slice63 & state.slice153;
        state.slice94 = state.slice47 & (~ state.slice79);
        state.slice94 = state.slice63 | state.slice94;
        state.slice135 = state.slice135 ^ state.slice47;
        state.slice153 = state.slice135 ^ state.slice153;
        state.slice149 = state.slice47 & state.slice55;
        state.slice149 = state.slice79 ^ state.slice149;
        state.slice149 = state.slice63 & state.slice149;
        state.slice159 = state.slice47 & (~ state.slice112);
        state.slice159 = state.slice173 ^ state.slice159;
        state.slice106 = state.slice63 & state.slice159;
        state.slice106 = state.slice161 ^ state.slice106;
        state.slice174 = state.slice47 & state.slice186;
        state.slice174 = state.slice55 ^ state.slice174;
        state.slice85 = state.slice174 ^ state.slice85;
        state.slice85 = state.slice71 & state.slice85;
        state.slice174 = state.slice157 | state.slice47;
        state.slice90 = state.slice23 | state.slice174;
        state.slice174 = state.slice23 | state.slice174;
        state.slice174 = state.slice47 ^ state.slice174;
        state.slice150 = state.slice47 & (~ state.slice55);
        state.slice150 = state.slice167 ^ state.slice150;
        state.slice136 = state.slice63 & state.slice150;
        state.slice150 = state.slice150 & (~ state.slice63);
        state.slice93 = state.slice47 & (~ state.slice161);
        state.slice93 = state.slice79 ^ state.slice93;
        state.slice115 = state.slice47 & state.slice157;
        state.slice145 = state.slice115 & (~ state.slice55);
        state.slice145 = state.slice140 ^ state.slice145;
        state.slice145 = state.slice145 & (~ state.slice127);
        state.slice147 = state.slice115 & (~ state.slice23);
        // slice156 becomes slice115 XOR ((slice115 XOR slice23) OR slice55). In lanes where
        // slice55 is 1, the OR gives 1 and the result is NOT slice115. Where slice55 is 0, the two
        // slice115 terms cancel and leave slice23.
        state.slice156 = state.slice115 ^ state.slice23;
        state.slice156 = state.slice156 | state.slice55;
        state.slice156 = state.slice115 ^ state.slice156;
        state.slice156 = state.slice127 | state.slice156;
        state.slice118 = state.slice47 & (~ state.slice112);
        state.slice118 = state.slice112 ^ state.slice118;
        state.slice118 = state.slice118 & (~ state.slice63);
        state.slice118 = state.slice159 ^ state.slice118;
        state.slice100 = state.slice118 ^ state.slice100;
        // slice118 = slice157 XOR slice47 feeds slice90, slice107 and slice69, and it is read
        // again after slice136 is built.
        state.slice118 = state.slice157 ^ state.slice47;
        state.slice90 = state.slice118 ^ state.slice90;
        state.slice159 = state.slice55 & state.slice90;
        state.slice159 = state.slice127 | state.slice159;
        state.slice90 = state.slice55 & (~ state.slice90);
        state.slice107 = state.slice23 | state.slice118;
        state.slice69 = state.slice107 | state.slice55;
        state.slice69 = state.slice174 ^ state.slice69;
        state.slice156 = state.slice69 ^ state.slice156;
        state.slice156 = state.slice31 & state.slice156;
        state.slice107 = state.slice107 & (~ state.slice55);
        state.slice69 = state.slice47 & (~ state.slice157);
        state.slice117 = state.slice69 ^ state.slice117;
        state.slice117 = state.slice117 & (~ state.slice127);
        state.slice174 = state.slice69 ^ state.slice23;
        state.slice69 = state.slice47 & (~ state.slice69);
        state.slice69 = state.slice23 | state.slice69;
        state.slice69 = state.slice115 ^ state.slice69;
        state.slice69 = state.slice55 & (~ state.slice69);
        state.slice69 = state.slice118 ^ state.slice69;
        state.slice34 = state.slice47 & state.slice112;
        state.slice34 = state.slice112 ^ state.slice34;
        state.slice34 = state.slice63 & (~ state.slice34);
        state.slice34 = state.slice135 ^ state.slice34;
        state.slice85 = state.slice34 ^ state.slice85;
        state.slice34 = state.slice47 & (~ state.slice55);
        state.slice34 = state.slice79 ^ state.slice34;
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 = state.slice71 & (~ state.slice150);
        state.slice135 = state.slice63 & (~ state.slice34);
        state.slice135 = state.slice93 ^ state.slice135;
        state.slice135 = state.slice71 & state.slice135;
        state.slice93 = state.slice47 & (~ state.slice167);
        state.slice93 = state.slice167 ^ state.slice93;
        state.slice172 = state.slice93 ^ state.slice172;
        state.slice172 = state.slice71 & (~ state.slice172);
        state.slice172 = state.slice106 ^ state.slice172;
        state.slice172 = state.slice25 | state.slice172;
        state.slice93 = state.slice63 & (~ state.slice93);
        state.slice106 = state.slice47 & (~ state.slice173);
        state.slice106 = state.slice167 ^ state.slice106;
        state.slice106 = state.slice63 | state.slice106;
        state.slice106 = state.slice34 ^ state.slice106;
        state.slice135 = state.slice106 ^ state.slice135;
        state.slice172 = state.slice135 ^ state.slice172;
        // slice28 receives its second XOR update here. slice158, set earlier to slice52 OR
        // slice36, is immediately masked with the new value.
        state.slice28 = state.slice172 ^ state.slice28;
        state.slice158 = state.slice28 & state.slice158;
        state.slice172 = state.slice47 & (~ state.slice55);
        state.slice172 = state.slice161 ^ state.slice172;
        state.slice161 = state.slice63 & (~ state.slice172);
        state.slice161 = state.slice172 ^ state.slice161;
        state.slice172 = state.slice47 & state.slice79;
        state.slice172 = state.slice167 ^ state.slice172;
        state.slice167 = state.slice63 & state.slice172;
        state.slice167 = state.slice55 ^ state.slice167;
        state.slice167 = state.slice71 & state.slice167;
        state.slice167 = state.slice149 ^ state.slice167;
        state.slice167 = state.slice25 | state.slice167;
        state.slice94 = state.slice172 ^ state.slice94;
        state.slice150 = state.slice94 ^ state.slice150;
        state.slice167 = state.slice150 ^ state.slice167;
        // slice42 is updated from the slice167 chain. Together with slice58, slice26 and slice105,
        // it then forms the lane sets that finish slice129, slice94, slice106, slice132, slice116
        // and slice142.
        state.slice42 = state.slice167 ^ state.slice42;
        state.slice167 = state.slice58 & (~ state.slice42);
        state.slice150 = state.slice58 & (~ state.slice167);
        state.slice129 = state.slice167 ^ state.slice129;
        state.slice129 = state.slice129 & (~ state.slice105);
        state.slice129 = state.slice42 ^ state.slice129;
        state.slice94 = state.slice26 | state.slice167;
        state.slice94 = state.slice58 ^ state.slice94;
        state.slice94 = state.slice105 | state.slice94;
        state.slice172 = state.slice26 | state.slice167;
        state.slice149 = state.slice167 & (~ state.slice26);
        state.slice135 = state.slice42 & (~ state.slice58);
        state.slice106 = state.slice26 | state.slice135;
        state.slice34 = state.slice26 | state.slice135;
        state.slice34 = state.slice150 ^ state.slice34;
        state.slice150 = state.slice58 | state.slice135;
        state.slice106 = state.slice150 ^ state.slice106;
        state.slice106 = state.slice105 | state.slice106;
        state.slice150 = state.slice150 & (~ state.slice26);
        state.slice150 = state.slice42 ^ state.slice150;
        state.slice106 = state.slice150 ^ state.slice106;
        state.slice135 = state.slice135 & (~ state.slice26);
        state.slice135 = state.slice167 ^ state.slice135;
        state.slice132 = state.slice135 ^ state.slice132;
        state.slice135 = state.slice58 | state.slice42;
        state.slice116 = state.slice135 ^ state.slice116;
        state.slice135 = state.slice105 & (~ state.slice116);
        state.slice135 = state.slice42 ^ state.slice135;
        state.slice94 = state.slice116 ^ state.slice94;
        state.slice116 = state.slice42 ^ state.slice26;
        state.slice167 = state.slice116 | state.slice105;
        state.slice167 = state.slice149 ^ state.slice167;
        state.slice116 = state.slice116 | state.slice105;
        state.slice116 = state.slice34 ^ state.slice116;
        state.slice34 = state.slice42 ^ state.slice58;
        state.slice172 = state.slice34 ^ state.slice172;
        state.slice142 = state.slice172 ^ state.slice142;
        // slice93 absorbs slice47 AND slice186, is masked by slice71 and XORed with slice153. It
        // is then cleared where slice25 is 1 and XORed with slice100, and the sum updates slice78
        // a second time.
        state.slice172 = state.slice47 & state.slice186;
        state.slice93 = state.slice172 ^ state.slice93;
        state.slice93 = state.slice71 & state.slice93;
        state.slice93 = state.slice153 ^ state.slice93;
        state.slice93 = state.slice93 & (~ state.slice25);
        state.slice93 = state.slice100 ^ state.slice93;
        state.slice78 = state.slice93 ^ state.slice78;
        // The gates from here read the new slice78 together with slice62 and slice24 as updated
        // above. slice153, slice172 and slice150 all hold the same AND of slice78 and slice62.
        state.slice93 = state.slice78 & (~ state.slice62);
        state.slice100 = state.slice78 & (~ state.slice62);
        state.slice153 = state.slice78 & state.slice62;
        state.slice172 = state.slice78 & state.slice62;
        state.slice34 = state.slice78 & state.slice24;
        state.slice149 = state.slice62 ^ state.slice78;
        state.slice149 = state.slice24 & state.slice149;
        state.slice150 = state.slice78 & state.slice62;
        // slice186 is masked by slice47 and XORed with slice173. Through slice136, masked by
        // slice71 and slice25, the result updates slice68.
        state.slice186 = state.slice47 & state.slice186;
        state.slice186 = state.slice173 ^ state.slice186;
        state.slice136 = state.slice186 ^ state.slice136;
        state.slice136 = state.slice71 & (~ state.slice136);
        state.slice136 = state.slice161 ^ state.slice136;
        state.slice136 = state.slice136 & (~ state.slice25);
        state.slice136 = state.slice85 ^ state.slice136;
        state.slice68 = state.slice136 ^ state.slice68;
        // slice136 = slice157 AND NOT slice47, so slice85 = slice136 OR slice47 reduces to
        // slice157 OR slice47.
        state.slice136 = state.slice157 & (~ state.slice47);
        state.slice85 = state.slice136 | state.slice47;
        state.slice161 = state.slice85 & (~ state.slice23);
        state.slice161 = state.slice157 ^ state.slice161;
        state.slice107 = state.slice161 ^ state.slice107;
        state.slice159 = state.slice107 ^ state.slice159;
        state.slice156 = state.slice159 ^ state.slice156;
        // After slice46 is mixed into slice156, four lane sets of slice137 and slice156 are taken.
        // slice159 and slice186 get their OR, and slice107 and slice173 get slice156 AND NOT
        // slice137.
        state.slice156 = state.slice156 ^ state.slice46;
        state.slice159 = state.slice137 | state.slice156;
        state.slice107 = state.slice156 & (~ state.slice137);
        state.slice186 = state.slice137 | state.slice156;
        state.slice173 = state.slice156 & (~ state.slice137);
        state.slice90 = state.slice161 ^ state.slice90;
        state.slice85 = state.slice85 & (~ state.slice23);
        state.slice85 = state.slice85 & (~ state.slice55);
        state.slice85 = state.slice147 ^ state.slice85;
        state.slice85 = state.slice31 & (~ state.slice85);
        // slice163, still slice157 AND NOT slice23, absorbs slice136, is widened by slice55, XORed
        // with slice23 and ORed with slice127. A slice147 term is XORed into it afterwards.
        state.slice163 = state.slice136 ^ state.slice163;
        state.slice163 = state.slice163 | state.slice55;
        state.slice163 = state.slice23 ^ state.slice163;
        state.slice163 = state.slice127 | state.slice163;
        state.slice147 = state.slice23 | state.slice136;
        state.slice147 = state.slice157 ^ state.slice147;
        state.slice112 = state.slice55 & state.slice147;
        state.slice112 = state.slice174 ^ state.slice112;
        state.slice112 = state.slice112 & (~ state.slice127);
        state.slice112 = state.slice69 ^ state.slice112;
        state.slice147 = state.slice147 & (~ state.slice55);
        state.slice147 = state.slice118 ^ state.slice147;
        state.slice163 = state.slice147 ^ state.slice163;
        state.slice147 = state.slice136 & (~ state.slice23);
        state.slice147 = state.slice136 ^ state.slice147;
        state.slice147 = state.slice55 & state.slice147;
        state.slice147 = state.slice140 ^ state.slice147;
        // slice145 absorbs the slice147 term, takes slice31 AND NOT the result, is XORed with
        // slice112, and finally updates slice60.
        state.slice145 = state.slice147 ^ state.slice145;
        state.slice145 = state.slice31 & (~ state.slice145);
        state.slice145 = state.slice112 ^ state.slice145;
        state.slice60 = state.slice145 ^ state.slice60;
        // The last statements derive lane sets of slice60 and slice52: the AND-NOT and the AND are
        // each written into two slices, and the XOR into one. They also rebuild slice88 from
        // slice23, slice136 and slice118. Nothing in this method reads these values afterwards, so
        // they persist only in the shared state.
        state.slice145 = state.slice60 & (~ state.slice52);
        state.slice112 = state.slice52 ^ state.slice60;
        state.slice147 = state.slice60 & (~ state.slice52);
        state.slice140 = state.slice60 & state.slice52;
        state.slice69 = state.slice60 & state.slice52;
        state.slice88 = state.slice23 | state.slice136;
        state.slice88 = state.slice118 ^ state.slice88;
    }
}
