/*
 * Applies one fixed, straight-line Boolean network to the integral fields of a shared CipherState,
 * combining them only with AND, OR, XOR and AND-NOT, so every bit position is computed
 * independently of its neighbours. BitslicedRound keeps just the reference given to its
 * constructor, and each call to process reads and rewrites that object's fields in place. Results
 * therefore depend on the field values on entry and are visible to every holder of the same state.
 * Statements must run in source order: many fields act as scratch that is overwritten and read
 * back shortly after, while others are folded in with XOR and so depend on their earlier value.
 */
package unnamed;

final class BitslicedRound implements BlockTransform {

    /**
     * The object whose fields process reads and overwrites; it is the only data the transform
     * uses, and no copy is made, so the caller's object is changed directly.
     */
    private CipherState state;

    /**
     * Stores the given state without checking it; a null argument is kept, and process then throws
     * NullPointerException at its first field access.
     */
    BitslicedRound(CipherState state) {
        this.state = state;
    }

    // Bitsliced boolean network over the shared state words; the byte arrays are not used here.
    @Override
    public final void process(byte[] in,byte[] out) {
        // Operations are purely bitwise, so no step can overflow and each lane stays separate:
        // with tG = 0b0101 and uM = 0b0011 in the low bits, ~tG & uM keeps only the lane where tG
        // is 0 and uM is 1, giving 0b0010. vA picks up uM and sU here only to pass them into vo;
        // vA itself is replaced a little further down.
        state.vA ^= state.uM;
        state.vA ^= state.sU;
        state.vo ^= state.vA;

        // uN must be masked and mixed with vq before vq is reassigned on the next line; placed
        // later, uN would receive sw ^ ty instead of the value vq held on entry.
        state.uN &= state.sU;
        state.uN ^= state.vq;
        state.vq = state.sw ^ state.ty;
        state.vA = state.vq ^ state.ti;
        // (ti | vq) ^ vq equals ti & ~vq: a lane with ti = 1, vq = 0 gives 1 ^ 0 = 1; ti = 1, vq =
        // 1 gives 1 ^ 1 = 0; ti = 0 gives vq ^ vq = 0. That mask is added into tQ before uM is
        // rebuilt.
        state.uM = state.ti | state.vq;
        state.uM ^= state.vq;
        state.tQ ^= state.uM;
        // uM is recomputed from ti | vq because the previous step cleared the vq lanes; here tG
        // gates the union and vv is mixed in before the result goes into vl.
        state.uM = state.ti | state.vq;
        state.uM = ~state.tG & state.uM;
        state.uM ^= state.vv;
        state.vl ^= state.uM;

        // Lanes where ti is clear take sw, then the value is XORed with ty, set to 1 wherever tG
        // is set, XORed with ve and set to 1 wherever tq is set.
        state.uM = ~state.ti & state.sw;
        state.uM ^= state.ty;
        state.uM |= state.tG;
        state.uM ^= state.ve;
        state.uM |= state.tq;

        // This step reads tQ as updated above, so that update must come first; tQ is then rebuilt
        // from sw, sM, sU, vn, tG and uN and passes through ur into sV.
        state.uM ^= state.tQ;
        state.tQ = state.sw ^ state.sM;
        state.tQ &= state.sU;
        state.tQ ^= state.vn;
        state.tQ = ~state.tQ & state.tG;
        state.tQ ^= state.uN;
        state.ur ^= state.tQ;
        state.sV ^= state.ur;

        // ur and tQ have already been consumed, so they are reused as masks of the new sV against
        // tl: ur holds sV lanes outside tl, tQ their union.
        state.ur = ~state.tl & state.sV;
        state.tQ = state.tl | state.sV;
        // vn = ty & sw is a shared term: it feeds ve through tG and vh, and is XORed into vb,
        // which in turn goes into tN.
        state.vn = state.ty & state.sw;
        state.ve = state.vn & state.tG;
        state.ve ^= state.vh;
        state.ve = ~state.tq & state.ve;
        state.vb ^= state.vn;
        state.tN ^= state.vb;

        // tN is set to 1 in tq lanes and completed by further XORs after the vn chain; vb, just
        // read for tN, is rebuilt from vn, vq, tG and vA before it goes into uc.
        state.tN |= state.tq;
        state.vb = ~state.ti & state.vn;
        state.vb ^= state.vq;
        state.vb |= state.tG;
        state.vb ^= state.vA;
        state.uc ^= state.vb;
        // uc is ORed with ta, mixed with tP and added to tB; once tB changes, uc and tP are reused
        // as masks of the new tB, so their old values must be read first.
        state.uc |= state.ta;
        state.uc ^= state.tP;
        state.tB ^= state.uc;
        state.uc = ~state.tB & state.tl;
        state.tP = ~state.tB & state.sV;
        // ui is read for vb before being rebuilt. The new ui = (~ti & vn) ^ vn reduces to ti & vn:
        // with vn = 1, ti = 1 gives 0 ^ 1 = 1 and ti = 0 gives 1 ^ 1 = 0; vn = 0 yields 0.
        state.vb = state.ti | state.vn;
        state.vb ^= state.ui;
        state.ui = ~state.ti & state.vn;
        state.ui ^= state.vn;
        // vq's earlier value has been consumed, so it now holds ui outside tG mixed with ug;
        // through ve, ta and uM this chain ends in tD, which drives the next block.
        state.vq = ~state.tG & state.ui;
        state.vq ^= state.ug;
        state.ve ^= state.vq;
        state.ve |= state.ta;
        state.ve ^= state.uM;
        state.tD ^= state.ve;
        // From here the temporaries are masks of tD with sB, th and sJ, each built and folded
        // before its name is reused. uD is XORed with tD here and read again for vh before being
        // replaced by tD | th.
        state.ve = state.sB & state.tD;
        state.uM = ~state.tD & state.sB;
        state.uM &= state.sJ;
        state.uM ^= state.tD;
        state.uD ^= state.tD;
        // After the AND with sB, ug and vq both hold tD & sB & ~th; they diverge when vq gains tD,
        // and vq is saved into vB before sJ reduces it further.
        state.vq = ~state.th & state.tD;
        state.ug = state.vq & state.sB;
        state.vq &= state.sB;
        state.vq ^= state.tD;
        state.vB ^= state.vq;
        state.vq = ~state.sJ & state.vq;
        state.vq ^= state.tD;
        // vh starts as th & ~tD; vv = (vh & sB) ^ vh keeps th & ~tD & ~sB and then drops sJ lanes,
        // while vh is narrowed to sB, inverted within sJ and mixed with uD.
        state.vh = ~state.tD & state.th;
        state.vv = state.vh & state.sB;
        state.vv ^= state.vh;
        state.vv = ~state.sJ & state.vv;
        state.vh &= state.sB;
        state.vh = ~state.vh & state.sJ;
        state.vh ^= state.uD;
        // uD now holds tD | th. ~uD & tD is zero in every lane because tD lanes lie inside uD, so
        // the next step leaves uY equal to sB, and uY finishes as sB ^ uD.
        state.uD = state.tD | state.th;
        state.uy = ~state.uD & state.sB;
        state.ve ^= state.uD;
        state.ve = ~state.ve & state.sJ;
        state.uY = ~state.tD & state.uD;
        state.uY = ~state.uY & state.sB;
        state.uY ^= state.uD;
        // uD is replaced by tD & th for the uo, uA and uj group; the tD | th value has already
        // been read by uy, ve and uY.
        state.uD = state.tD & state.th;

        state.uo = state.sB ^ state.uD;
        state.uo |= state.sJ;
        // uA = tD & ~uD leaves tD lanes outside th; uC takes sB outside those, tJ stores its sJ
        // part, and uC is then widened by sJ and mixed with vz.
        state.uA = ~state.uD & state.tD;
        state.uC = ~state.uA & state.sB;
        state.tJ = state.uC & state.sJ;
        state.uC |= state.sJ;
        state.uC ^= state.vz;
        state.uA = ~state.uA & state.sB;
        state.uA ^= state.uD;
        state.uo ^= state.uA;
        state.uj ^= state.uD;

        // uj is gated by sJ and mixed with vz; vz must be read here and for uC before it is
        // replaced by tD ^ th.
        state.uj &= state.sJ;
        state.uj ^= state.vz;
        // vz = tD ^ th feeds vc, which completes ve, and once XORed with sB it completes tJ.
        state.vz = state.tD ^ state.th;
        state.vc = ~state.vz & state.sB;
        state.vc ^= state.uD;
        state.ve ^= state.vc;
        state.vz ^= state.sB;
        state.tJ ^= state.vz;
        // ui (ti & vn) is mixed into vx, which tq, uB, ta and vl then shape before it is added
        // into sF.
        state.vx = state.ui ^ state.vx;

        state.vx |= state.tq;
        state.vx ^= state.uB;
        state.vx = ~state.ta & state.vx;
        state.vx ^= state.vl;
        state.sF ^= state.vx;
        // vn becomes ty & ~sw, widened by ti and mixed with vu; vu and tH are formed from it
        // through tG and vA before vn is finished with tG and vb.
        state.vn = ~state.vn & state.ty;
        state.vn |= state.ti;
        state.vn ^= state.vu;
        state.vu = ~state.vn & state.tG;
        state.vu ^= state.vA;
        state.tH ^= state.vu;
        state.vn = ~state.tG & state.vn;
        state.vn ^= state.vb;

        // tN collects vn, is gated by ta and mixed with tH before it is added into sD; the masks
        // that follow compare the new sD with tb.
        state.tN ^= state.vn;
        state.tN = ~state.ta & state.tN;
        state.tN ^= state.tH;
        state.sD ^= state.tN;
        // Several names get equal values: tN and vl both sD & ~tb, vu and vx both sD & tb, vn and
        // vb both tH & ~sT. vA = tb ^ (~tb & sD) is tb | sD because the second term only covers tb
        // = 0 lanes; tb = 0, sD = 1 gives 1, tb = 1 gives 1 ^ 0 = 1.
        state.tN = ~state.tb & state.sD;
        state.tH = state.sD & state.tb;
        state.vn = ~state.sT & state.tH;
        state.vb = ~state.sT & state.tH;
        state.vu = state.sD & state.tb;
        state.vA = ~state.tb & state.sD;
        state.vA = state.tb ^ state.vA;
        state.vx = state.sD & state.tb;
        state.vl = ~state.tb & state.sD;
        // uB = sE & ~sw is read twice, by uS here and by tK further down, so it must not change in
        // between.
        state.uB = ~state.sw & state.sE;

        // uS and vr fold into sZ, which then selects: ug, uY and vv each become 1 wherever sZ is
        // set and keep their old value elsewhere before being mixed.
        state.uS ^= state.uB;
        state.uS = ~state.tG & state.uS;
        state.uS ^= state.uN;
        state.vr ^= state.uS;
        state.sZ ^= state.vr;
        state.ug = state.sZ | state.ug;
        state.ug ^= state.uM;
        state.uY = state.sZ | state.uY;
        state.uY ^= state.uA;
        state.vv = state.sZ | state.vv;
        state.vv ^= state.uo;
        // vj absorbs sZ and is read much later for tW. uo = sv | sZ, and uA = ~sZ & uo reduces to
        // sv & ~sZ.
        state.vj ^= state.sZ;
        state.uo = state.sv | state.sZ;
        state.uA = ~state.sZ & state.uo;
        state.uM = ~state.uA & state.tx;
        state.uM ^= state.sv;
        state.vr = ~state.uo & state.tx;
        state.vr ^= state.uo;
        state.uS = ~state.uo & state.tx;
        // uN = sv & sZ; ui, vz and vc all start from uN & tx, so vz keeps that plain mask while ui
        // and vc differ only by what is XORed in.
        state.uN = state.sv & state.sZ;
        state.ui = state.uN & state.tx;
        state.ui ^= state.sv;
        state.vz = state.uN & state.tx;
        state.vc = state.uN & state.tx;
        state.vc ^= state.sZ;
        // tY = sv & ~sZ is read by uS, uL, tU, ue, un and vD while it has that value; afterwards
        // tY itself is narrowed to its tx lanes.
        state.tY = ~state.sZ & state.sv;
        state.uS ^= state.tY;
        state.uL = state.tY & state.tx;
        state.tU = state.tx ^ state.tY;
        state.ue = state.tY & state.tx;
        state.ue ^= state.sZ;
        state.un = state.tY & state.tx;
        state.vD = state.tY & state.tx;
        state.vD ^= state.uN;
        state.tY = state.tY & state.tx;
        // uD still holds tD & th; it is kept outside sZ and mixed with uy, which is read before uy
        // is reused for sZ & tx.
        state.uD = ~state.sZ & state.uD;
        state.uD ^= state.uy;
        state.uy = state.sZ & state.tx;
        state.uy ^= state.uN;
        // vE = sZ & ~sv goes into uL before being narrowed to tx; ve, vB, uC and vq are each
        // selected by sZ and mixed with an earlier term.
        state.vE = ~state.sv & state.sZ;
        state.uL ^= state.vE;
        state.vE = state.vE & state.tx;
        state.ve = state.sZ | state.ve;
        state.ve ^= state.vh;
        state.vh = state.sZ & state.tx;
        state.vh ^= state.sv;
        state.vB = ~state.sZ & state.vB;
        state.vB ^= state.uj;
        state.uC = ~state.sZ & state.uC;
        state.uC ^= state.tJ;
        // tJ is reused as sv ^ sZ after its old value reached uC; uj, vE and un read it before it
        // is narrowed to tx and mixed with sv.
        state.tJ = state.sv ^ state.sZ;
        state.uj = ~state.tJ & state.tx;
        state.vE ^= state.tJ;
        state.un ^= state.tJ;
        state.tJ = ~state.tJ & state.tx;
        state.tJ ^= state.sv;
        state.vq = ~state.sZ & state.vq;
        state.vq ^= state.ua;
        // tK, uO and um form a chain: each absorbs the previous one, um is gated by tc and mixed
        // with sI, and the result updates tj.
        state.tK ^= state.uB;
        state.uO ^= state.tK;
        state.um ^= state.uO;
        state.um = ~state.um & state.tc;
        state.um ^= state.sI;
        state.tj ^= state.um;
        // um and sI get the same mask, sT & ~tj, and uO and tK both get tj | sT; each pair is
        // later XORed with different terms.
        state.um = ~state.tj & state.sT;
        state.sI = ~state.tj & state.sT;
        state.uO = state.tj | state.sT;
        state.tK = state.tj | state.sT;
        // (sM | sw) ^ sw is sM & ~sw by the same rule as for ti and vq: with sw = 1 the lane
        // becomes 1 ^ 1 = 0. The mask is gated by sU, mixed with vw and carried through uh into
        // sH.
        state.uB = state.sM | state.sw;
        state.uB = state.uB ^ state.sw;
        state.uB &= state.sU;
        state.uB ^= state.vw;
        state.uh ^= state.uB;
        state.uh = ~state.uh & state.tc;
        state.uh ^= state.vo;
        state.sH ^= state.uh;

        // uw outside sx is mixed with vf, and through tX, tz and uQ it reaches tg, which selects
        // the following updates.
        state.uw = ~state.sx & state.uw;
        state.uw ^= state.vf;
        state.tX ^= state.uw;
        state.tX |= state.tz;
        state.tX ^= state.uQ;
        state.tg ^= state.tX;
        // The updates below share one shape: a field is masked by tg, or inverted and masked by
        // tg, then XORed with a partner, so in tg = 0 lanes it reduces to that partner. tL, tR,
        // sN, tS, uK and uR take extra OR or AND-NOT steps with tE or uW.
        state.tL = state.tg & state.tL;
        state.tL ^= state.sN;
        state.tL |= state.tE;
        state.sN = state.tg & state.tS;
        state.sN ^= state.tI;
        state.sN |= state.uW;
        state.vg = state.tg & state.vg;
        state.vg ^= state.ul;
        state.tV = ~state.tV & state.tg;
        state.tV ^= state.uU;
        state.tR = state.tg & state.tR;
        state.tR ^= state.tT;
        state.tR |= state.tE;
        // tT was read for tR before being rebuilt from uK, tg and tW; the new tT is added into sN.
        state.tT = ~state.uK & state.tg;
        state.tT ^= state.tW;
        state.sN ^= state.tT;
        state.tS = state.tg & state.tS;

        state.tS ^= state.vk;
        state.tS |= state.uW;
        state.uR = state.tg & state.uR;
        state.uR ^= state.tO;
        state.uR = ~state.tE & state.uR;
        // ub goes into tL and tL into sL; tL is then reused as tb & sL, and the masks below
        // combine sL, sD, tb and sT.
        state.ub = ~state.ub & state.tg;
        state.ub ^= state.tM;
        state.tL ^= state.ub;
        state.sL ^= state.tL;
        state.tL = state.tb & state.sL;
        state.vx ^= state.tL;
        state.vx |= state.sT;
        state.ub = ~state.tL & state.tb;
        state.ub = ~state.ub & state.sD;
        state.ub ^= state.tL;
        state.tM = state.tL & state.sD;

        // tO = sD & sL; vk takes its lanes outside sT mixed with vA, which still holds tb | sD,
        // and tO is then widened by sT.
        state.tO = state.sD & state.sL;
        state.vk = ~state.sT & state.tO;
        state.vk ^= state.vA;
        state.tO |= state.sT;
        // tT = tb & ~sL mixed with sD goes into vb, which still holds tH & ~sT, and vb is then
        // cleared in sv lanes.
        state.tT = ~state.sL & state.tb;

        state.tT ^= state.sD;
        state.vb ^= state.tT;
        state.vb = ~state.sv & state.vb;
        // tW = sL & ~tb is shared by uU, vu and vk before it is widened with sT.
        state.tW = state.sL & ~state.tb;
        state.uU = state.sD & state.tW;
        state.uU ^= state.tL;
        state.uU |= state.sT;
        state.uU ^= state.ub;
        state.vu ^= state.tW;
        state.ub = ~state.sT & state.vu;
        state.ub ^= state.tN;
        state.ub = ~state.sv & state.ub;
        state.ub ^= state.vk;
        state.vu = ~state.vu & state.sT;
        state.vu ^= state.tN;
        state.vu |= state.sv;
        state.vk = ~state.sv & state.tW;
        state.tW |= state.sT;
        // tL becomes sL | tb; ul first takes tL ^ sD for vx, then is reused as tL & ~tb, which
        // equals sL & ~tb, the mask tW started with.
        state.tL = state.sL | state.tb;
        state.ul = state.tL ^ state.sD;
        state.vx ^= state.ul;
        state.ul = ~state.tb & state.tL;
        state.vl ^= state.ul;
        state.tI = state.vl | state.sT;
        state.tI ^= state.tH;
        state.tI = ~state.sv & state.tI;
        // vl is the sD & ~tb mask plus ul; it is widened by sT and mixed with tT, then rebuilt
        // from tL and sD.
        state.vl |= state.sT;
        state.vl ^= state.tT;
        state.vu ^= state.vl;
        state.vl = ~state.tL & state.sD;
        state.vl ^= state.tL;
        state.vl = ~state.vl & state.sT;
        state.vl ^= state.vA;
        state.vk ^= state.vl;
        // vl = sL ^ tb is read by vA, tO, vn and tM, so it must stay unchanged until tM has used
        // it.
        state.vl = state.sL ^ state.tb;
        state.vA = state.sD & state.vl;
        state.vA ^= state.ul;
        state.tW ^= state.vA;
        state.tW = ~state.sv & state.tW;
        state.tW ^= state.uU;

        state.tO ^= state.vl;
        state.vb ^= state.tO;
        state.vn ^= state.vl;
        state.vn |= state.sv;
        state.vn ^= state.vx;
        state.tM ^= state.vl;
        state.tM &= state.sT;
        state.tM ^= state.tN;
        state.tI ^= state.tM;
        // The tg selection pattern resumes for uH, uK and uz; uz ends in sR, which drives uD, ug,
        // uY and vB into sY, tc, tu and ty.
        state.uH = state.tg & state.uH;
        state.uH ^= state.uX;
        state.tS ^= state.uH;
        state.uK = ~state.uK & state.tg;
        state.uK ^= state.uZ;
        state.uK |= state.uW;
        state.uz = ~state.uz & state.tg;
        state.uz ^= state.uG;
        state.uz = ~state.tE & state.uz;
        state.uz ^= state.tV;
        state.sR ^= state.uz;

        // Each update keeps a field, or its inverse, only where sR is set and XORs a partner in;
        // ug &= sR then ^= vq leaves vq in sR = 0 lanes.
        state.uD = ~state.uD & state.sR;
        state.uD ^= state.uC;
        state.sY ^= state.uD;
        state.ug &= state.sR;
        state.ug ^= state.vq;
        state.tc ^= state.ug;
        state.uY = ~state.uY & state.sR;
        state.uY ^= state.ve;
        state.tu ^= state.uY;
        state.vB = ~state.vB & state.sR;
        state.vB ^= state.vv;
        state.ty ^= state.vB;
        // uJ is gated by tg, mixed with vi and added to uK; only then is uJ reused for tC & uK, so
        // that product sees the updated uK.
        state.uJ = ~state.uJ & state.tg;
        state.uJ ^= state.vi;
        state.uK ^= state.uJ;
        state.uJ = state.tC & state.uK;

        // tF is updated and becomes the selector for much of what follows: terms are formed as ~tF
        // & x, so tF-set lanes drop x, or tF | x, so they become 1.
        state.uJ ^= state.tS;
        state.tF ^= state.uJ;
        // th gates uJ, uo, vr and vb after their tF step; uo and vr collect through vh and tU into
        // sG.
        state.uJ = ~state.tF & state.vD;
        state.uJ ^= state.tJ;
        state.uJ = ~state.uJ & state.th;
        state.tJ = ~state.tF & state.uM;
        state.tJ ^= state.vc;
        state.uo = ~state.tF & state.uo;
        state.uo ^= state.ui;
        state.uo = ~state.uo & state.th;
        state.ue = ~state.tF & state.ue;
        state.ue ^= state.uM;
        state.ui = ~state.uL & state.tF;
        state.ui ^= state.uN;
        state.vr = ~state.tF & state.vr;
        state.vr ^= state.sZ;
        state.uo ^= state.vr;
        state.uo |= state.tp;
        state.vr = ~state.tF & state.uM;
        state.vr ^= state.vD;
        state.vr &= state.th;
        state.vh |= state.tF;
        state.vh ^= state.tU;
        state.vr ^= state.vh;
        state.uo ^= state.vr;
        state.sG ^= state.uo;
        // tI is completed with tF and vu and added to ta; the next masks split ta against ty: uo
        // and tU both equal ta & ~ty, vh and vi both equal ty & ~ta, vr = ta & ty, vc = ta ^ ty.
        state.tI = ~state.tF & state.tI;
        state.tI ^= state.vu;
        state.ta ^= state.tI;
        state.tI = state.ta | state.ty;
        state.uo = state.tI & ~state.ty;
        state.vr = state.ty & state.ta;
        state.vh = ~state.vr & state.ty;
        state.tU = state.ta & ~state.ty;
        state.vc = state.ty ^ state.ta;
        state.vi = ~state.ta & state.ty;
        // un and uA are finished from tF, vE, uS and ue; ub is widened by tF and mixed with vb and
        // uW, and vb is then rebuilt and added into sE.
        state.un = ~state.tF & state.un;
        state.un ^= state.uA;
        state.uA = state.tF | state.vE;
        state.uA ^= state.uS;
        state.uA = ~state.uA & state.th;
        state.uA ^= state.ue;
        state.ub = state.tF | state.ub;

        state.ub = state.vb ^ state.ub;
        state.ub = state.ub ^ state.uW;
        state.vb = ~state.sv & state.tF;
        state.vb ^= state.vD;
        state.vb &= state.th;
        state.vb ^= state.ui;
        state.vb |= state.tp;
        state.vb ^= state.uA;
        state.sE ^= state.vb;
        // vz, uy and tW take the tF pattern again; tW goes into sW and is immediately reused,
        // starting from sv outside tF.
        state.vz = ~state.tF & state.vz;
        state.vz ^= state.tY;
        state.vz = ~state.vz & state.th;
        state.vz ^= state.tJ;
        state.uy = state.tF | state.uy;
        state.uy ^= state.uL;
        state.uJ = state.uy ^ state.uJ;
        state.tW = ~state.tW & state.tF;
        state.tW ^= state.vu;
        state.sW ^= state.tW;
        state.tW = ~state.tF & state.sv;

        // vj still carries the sZ value added earlier; after th and tp gating, tW updates tE. vk
        // goes into tk.
        state.tW ^= state.vj;
        state.tW = ~state.tW & state.th;
        state.vk = ~state.tF & state.vk;
        state.vk ^= state.vn;
        state.tk ^= state.vk;
        // vk, vn, vu, uL and tJ all receive tk & tc, and vj gets tc & ~tk; uy = (~tk & tc) ^ tk
        // equals tc | tk because the two terms share no lane.
        state.vk = state.tc & state.tk;
        state.vn = state.tk & state.tc;
        state.vj = ~state.tk & state.tc;
        state.vu = state.tk & state.tc;
        state.uy = ~state.tk & state.tc;
        state.uy ^= state.tk;
        state.uL = state.tk & state.tc;
        state.tJ = state.tk & state.tc;
        state.uM = state.tF | state.uM;
        state.uM ^= state.uj;

        // tW collects uM, tp and vz before updating tE; it is then reused as tE ^ ta and not read
        // again until sS is known.
        state.tW ^= state.uM;
        state.tW = ~state.tp & state.tW;
        state.tW ^= state.vz;
        state.tE ^= state.tW;
        state.tW = state.tE ^ state.ta;
        // uN is rebuilt from tF, vE, th, un, tp, uJ and tC; uK is widened by tC and mixed with tS
        // before updating tv, which with sX and tf starts the next block.
        state.uN = state.tF | state.uN;
        state.uN = state.vE ^ state.uN;
        state.uN = ~state.uN & state.th;
        state.uN ^= state.un;
        state.uN |= state.tp;
        state.uN ^= state.uJ;
        state.uN ^= state.tC;
        state.uK |= state.tC;
        state.uK ^= state.tS;
        state.tv ^= state.uK;
        // uK = (~(sX | tv) & tf) ^ tv; tS = tv & ~sX, and uJ = ~tS & tv reduces to tv & sX.
        state.uK = state.sX | state.tv;
        state.uK = ~state.uK & state.tf;
        state.uK ^= state.tv;
        state.tS = ~state.sX & state.tv;
        state.uJ = ~state.tS & state.tv;
        state.un = state.tn | state.uJ;

        // vE = (tf & tS) ^ tS is tS & ~tf; vs and uV absorb tS, and vs is then gated by tn, sB and
        // tD.
        state.vE = state.tf & state.tS;
        state.vE ^= state.tS;
        state.vs ^= state.tS;
        state.vs = ~state.tn & state.vs;
        state.vs ^= state.uP;
        state.vs &= state.sB;
        state.vz = state.tf & state.tS;
        state.uV ^= state.tS;
        state.vs ^= state.uV;
        state.vs = ~state.tD & state.vs;
        // uV is reset to tf & ~tv once vs has read it; uu collects tv, passes tn and sB and is
        // widened by tD before it updates sy.
        state.uV = ~state.tv & state.tf;
        state.uu ^= state.tv;
        state.uu = ~state.tn & state.uu;
        state.uu ^= state.tv;

        state.uu &= state.sB;
        state.uu ^= state.uK;
        state.uu |= state.tD;
        state.uK = ~state.tn & state.tv;
        state.uK ^= state.vE;
        state.uK &= state.sB;
        state.uK ^= state.uE;
        state.uK |= state.tD;
        // uE = sX & ~tv; uM and vz both start from tf & ~uE and uj takes uE outside tn, all before
        // uE itself is narrowed through tf, sX, tn and sB.
        state.uE = ~state.tv & state.sX;
        state.uM = state.tf & ~state.uE;
        state.uM ^= state.tv;
        state.uM |= state.tn;
        state.uM ^= state.vz;
        state.uM &= state.sB;
        state.vz = state.tf & ~state.uE;
        state.vz = ~state.tn & state.vz;
        state.uj = ~state.tn & state.uE;
        state.uE = state.tf & state.uE;
        state.uE ^= state.sX;
        state.uE &= state.tn;
        state.uE = ~state.uE & state.sB;

        // tY = tv & sX supplies vb through tf, then is mixed with tf and masked by tn and sB; vb
        // is finally inverted within sB.
        state.tY = state.tv & state.sX;
        state.vb = state.tf & state.tY;

        state.vb ^= state.tv;
        state.vb = ~state.tn & state.vb;
        state.vb ^= state.vE;
        state.vb = ~state.vb & state.sB;
        state.tY ^= state.tf;
        state.tY &= state.tn;

        state.tY ^= state.uP;
        state.tY &= state.sB;
        // uP = sX ^ tv; vE and un are built from it, and they feed uE, uu and finally sy.
        state.uP = state.sX ^ state.tv;
        state.vE = ~state.uP & state.tf;
        state.vE ^= state.uJ;

        state.un ^= state.vE;
        state.tY ^= state.un;
        state.un = state.uP ^ state.tf;
        state.vE = state.un ^ state.tn;
        state.uE ^= state.vE;
        state.uu ^= state.uE;
        state.sy ^= state.uu;
        // uy (tc | tk) is cleared in sy lanes, and uu is reset to sy & tc once it has updated sy.
        state.uy = ~state.sy & state.uy;
        state.uu = state.sy & state.tc;
        state.uV ^= state.uP;
        state.vz ^= state.uV;
        state.vb ^= state.vz;
        state.uK ^= state.vb;

        state.sA ^= state.uK;
        // The XOR chain through uV, vz, vb and uK has updated sA; sA and tu now give masks: uK =
        // sA ^ tu, vb = sA | tu, vz and uV both sA & ~tu, uE = sA & tu, vE = tu & ~sA.
        state.uK = state.sA ^ state.tu;
        state.vb = state.sA | state.tu;
        state.vz = ~state.tu & state.vb;
        state.uV = ~state.tu & state.sA;
        state.uE = state.tu & state.sA;
        state.vE = ~state.uE & state.tu;
        // uJ = (tf & uP) ^ tS is added into uj; uJ is then rebuilt as (sB & uj) ^ uj, which is uj
        // & ~sB, widened by tD and mixed with tY before updating sS.
        state.uJ = state.tf & state.uP;

        state.uJ ^= state.tS;
        state.uj ^= state.uJ;

        state.uJ = state.sB & state.uj;

        state.uJ ^= state.uj;
        state.uJ |= state.tD;

        state.uJ ^= state.tY;
        state.sS ^= state.uJ;
        // tW (tE ^ ta) keeps only lanes outside sS; uJ is reused for a tf-and-uP term whose chain
        // through uM and vs reaches sM.
        state.tW = ~state.sS & state.tW;
        state.uJ = ~state.uP & state.tf;
        state.uJ ^= state.uP;
        state.uJ |= state.tn;
        state.uJ ^= state.un;
        state.uM ^= state.uJ;
        state.vs ^= state.uM;
        state.sM ^= state.vs;
        // uT is selected by tg, mixed with tZ and fed through uR into sz, which with sV, tl and tB
        // drives the following masks.
        state.uT = ~state.uT & state.tg;
        state.uT ^= state.tZ;
        state.uR ^= state.uT;
        state.sz ^= state.uR;
        state.vp = state.sz | state.vp;
        state.vp ^= state.vt;
        state.vp = ~state.vp & state.sH;
        // vt = sV & sz and uR = sz & ~vt, i.e. sz & ~sV; uT, tZ and vs come from these, tQ absorbs
        // uR, and uR then becomes uR ^ tl.
        state.vt = state.sV & state.sz;
        state.uR = ~state.vt & state.sz;
        state.uT = state.tl | state.uR;
        state.uT ^= state.vt;
        state.tZ = state.tB | state.uT;
        state.vs = state.tB | state.uR;

        state.tQ ^= state.uR;
        state.uR ^= state.tl;

        // uM is formed twice from tl | vt: first sz ^ (tl | vt) for ur, then vt ^ (tl | vt), which
        // is tl & ~vt, widened by tB.
        state.uM = state.tl | state.vt;
        state.uM = state.sz ^ state.uM;
        state.ur ^= state.vt;
        state.ur |= state.tB;
        state.ur ^= state.uM;
        state.uM = state.tl | state.vt;
        state.uM = state.vt ^ state.uM;

        state.uM |= state.tB;

        // uJ keeps tl | vt until vd is ready; un, uP, ut, vy, uI and uv are each selected by sz
        // and mixed with a partner, and un is gated by sH.
        state.uJ = state.tl | state.vt;
        state.un = state.ut & state.sz;
        state.un ^= state.vy;
        state.un = ~state.un & state.sH;
        state.uP = ~state.tl & state.sz;
        state.tY = state.tB | state.uP;
        state.tY ^= state.uR;
        state.ut = ~state.sz & state.ut;
        state.ut ^= state.vd;
        state.vp ^= state.ut;
        state.vy = state.sz | state.vy;
        state.vy ^= state.uI;
        state.uI = ~state.sz & state.sV;
        state.uv = state.sz | state.uv;
        state.uv ^= state.vm;
        state.un ^= state.uv;

        // va is gated by sz and mixed with vd before vd is reused as sV ^ sz; uJ, uv, ut and tP
        // read that new vd.
        state.va &= state.sz;
        state.va ^= state.vd;
        state.vd = state.sV ^ state.sz;
        state.uJ ^= state.vd;
        state.uJ = ~state.tB & state.uJ;
        state.uv = ~state.tl & state.vd;
        state.ut = state.tl | state.vd;
        state.ut = state.uI ^ state.ut;
        state.tP ^= state.ut;
        state.ut = state.vd & ~state.tl;
        state.ut = state.sV ^ state.ut;
        // uq passes through sz, vm and sH, then vy and tB, and ends in tw; uq and vp then both
        // equal tw | sY, and vy = (tw | sY) ^ sY is tw & ~sY.
        state.uq = ~state.sz & state.uq;
        state.uq ^= state.vm;
        state.uq = state.sH & state.uq;
        state.uq ^= state.vy;
        state.vy = ~state.uq & state.tB;
        state.vy ^= state.vp;
        state.tG ^= state.vy;
        state.uq = ~state.tB & state.uq;
        state.uq ^= state.vp;
        state.tw ^= state.uq;
        state.uq = state.tw | state.sY;
        state.vp = state.tw | state.sY;

        state.vy = state.tw | state.sY;
        state.vy = state.sY ^  state.vy;
        state.vm = state.sY ^ state.tw;
        // us is selected by sz, mixed with vC, gated by sH and joined with va; va then goes
        // through tB and un into te.
        state.us = ~state.sz & state.us;
        state.us ^= state.vC;
        state.us = state.sH & state.us;
        state.us ^= state.va;
        state.va = state.tB | state.us;
        state.va ^= state.un;
        state.te ^= state.va;
        // Masks from te and sy: va = sy & ~te, vC = ~va & sy which is sy & te, uI also sy & te, uR
        // = te & ~sy, uj = uR | sy which is te | sy, and tS and uA both take uR & sG.
        state.va = ~state.te & state.sy;
        state.vC = ~state.va & state.sy;
        state.uI = state.te & state.sy;
        state.uR = ~state.sy & state.te;
        state.uj = state.uR | state.sy;
        state.tS = state.uR & state.sG;
        state.uA = state.uR & state.sG;
        state.ui = state.te ^ state.sy;

        // vD = te | sy; ue and uS both get sG & ~vD, vB gets sG & vD. us is finished with tB and
        // un and added to ts.
        state.vD = state.te | state.sy;
        state.ue = ~state.vD & state.sG;
        state.uS = ~state.vD & state.sG;
        state.vB = state.vD & state.sG;
        state.us &= state.tB;
        state.us ^= state.un;
        state.ts ^= state.us;
        // us is rebuilt several times from tl, sz, sV and vd; each version is read by un, vv, uJ,
        // tZ or uM before the next assignment replaces it.
        state.us = ~state.tl & state.sz;
        state.us ^= state.vd;
        state.uM ^= state.us;
        state.us = ~state.sV & state.sz;
        state.un = ~state.tl & state.us;
        state.un ^= state.vt;
        state.vv = ~state.tl & state.us;
        state.vv ^= state.us;
        state.uJ ^= state.vv;
        state.us = ~state.tl & state.us;
        state.us ^= state.vd;
        state.tZ ^= state.us;
        state.us = ~state.tl & state.sz;

        state.us ^= state.vt;
        state.us &= ~state.tB;
        // vt is reused as sz | sV after us has read the old vt; vd, uP, vv, vs, uT and uY follow
        // from it, and uP = vt ^ (tl | vt) is tl & ~vt.
        state.vt = state.sz | state.sV;
        state.us ^= state.vt;
        state.vd = ~state.tl & state.vt;
        state.vd ^= state.vt;
        state.vd &= state.tB;
        state.vd ^= state.uP;
        state.uP = state.tl | state.vt;
        state.uP = state.vt ^ state.uP;
        state.vv = state.tB | state.uP;
        state.vv ^= state.uT;
        state.vs ^= state.uP;
        state.uT = state.uP & state.tB;
        state.uY = ~state.sz & state.vt;
        state.uc ^= state.uY;
        state.uT ^= state.uY;
        state.uY = state.tB | state.uY;
        state.uY ^= state.uP;
        state.uv ^= state.vt;
        state.uv = state.tB | state.uv;
        state.uv ^= state.tQ;
        // uk is selected by tg, mixed with uf and joined with tR before updating sx; the following
        // masks split sx against tj, sT, sV, sF and tb.
        state.uk = ~state.uk & state.tg;
        state.uk ^= state.uf;
        state.tR = state.uk ^ state.tR;
        state.sx ^= state.tR;

        // tR = (~sx & sV) ^ sx equals sx | sV since the terms share no lane; uk = sx & ~tj and uf
        // = tj ^ sx.
        state.tR = ~state.sx & state.sV;
        state.tR ^= state.sx;
        state.uk = ~state.tj & state.sx;
        state.uf = state.tj ^ state.sx;
        state.tQ = ~state.sT & state.sx;
        state.vt = ~state.tj & state.tQ;
        state.uO ^= state.tQ;
        state.uO = ~state.uO & state.tb;
        state.tQ = ~state.sF & state.sx;
        state.uP = state.tj | state.sx;
        // ve = sT & sx is shared by ug, vt, uP, vq and uz; vq = sx & ~ve equals sx & ~sT and
        // passes into uD, uC and uk.
        state.ve = state.sT & state.sx;
        state.ug = ~state.tj & state.ve;
        state.vt ^= state.ve;
        state.vt |= state.tb;
        state.uP ^= state.ve;
        state.uP ^= state.tb;
        state.vq = ~state.ve & state.sx;
        state.uD = state.tj | state.vq;
        state.uC = ~state.tb & state.uD;
        state.uD |= state.tb;
        state.uk ^= state.vq;
        state.uz = ~state.tb & state.ve;
        state.tV = ~state.tb & state.sx;
        // uG = sT & ~sx; uH and uX both start as uG & ~tj, and uG is later replaced by sT | sx,
        // then tj | uG, then widened by tb, each version read in between.
        state.uG = ~state.sx & state.sT;
        state.uH = ~state.tj & state.uG;
        state.uX = ~state.tj & state.uG;
        state.uX = state.sx ^ state.uX;
        state.uX = state.tb & state.uX;
        state.uX ^= state.vq;
        state.um = state.uG ^ state.um;
        state.um = ~state.tb & state.um;
        state.uG = state.sT | state.sx;

        state.uH = state.uG ^ state.uH;
        state.tV = state.uH ^ state.tV;
        state.uH = state.tj | state.uG;
        state.uH = state.ve ^ state.uH;
        state.uH |= state.tb;
        state.uH = state.uG ^ state.uH;
        state.uG = state.tj | state.uG;
        state.uO = state.uG ^ state.uO;
        state.uz = state.uG ^ state.uz;
        state.uG |= state.tb;
        // ve is reused as sx & ~tj; tM, tN, vl and sI come from it and from uf = sT ^ sx, and sI
        // absorbs uf before uG reads it.
        state.ve = ~state.tj & state.sx;
        state.tM = ~state.tb & state.ve;
        state.tM ^= state.uf;
        state.uf = state.sT ^ state.sx;
        state.tN = state.tj | state.uf;
        state.tN |= state.tb;
        state.vl = state.tj | state.uf;
        state.vl ^= state.sx;
        state.tN ^= state.vl;
        state.sI ^= state.uf;
        state.uG ^= state.sI;
        state.sI = ~state.tj & state.uf;
        state.sI = state.tb & state.sI;
        state.sI ^= state.ve;

        // uf goes into tK and ug, and is XORed with tj before uC reads it; tK then reaches um, and
        // ug reaches vt.
        state.tK ^= state.uf;
        state.um ^= state.tK;
        state.ug ^= state.uf;
        state.vt ^= state.ug;
        state.uf ^= state.tj;
        state.uC ^= state.uf;
        // uF is selected by tg, mixed with uZ and gates uW; uW then passes through tC into vg and
        // on into td.
        state.uF = ~state.tg & state.uF;
        state.uF ^= state.uZ;
        state.uW = ~state.uW & state.uF;
        state.uW ^= state.vg;
        state.vg = state.tC & state.uW;
        state.vg ^= state.sN;
        state.td ^= state.vg;
        // td now selects: uv becomes 1 in td lanes and uY is cleared there. vg = td | sx; uZ = vg
        // & ~sx is td & ~sx, and uf, ug and uZ itself all take sV outside those lanes before
        // diverging.
        state.uv |= state.td;
        state.uv ^= state.uc;
        state.uY = ~state.td & state.uY;
        state.uY ^= state.uT;
        state.uY = ~state.uY & state.tt;
        state.uT = state.sV & state.td;
        state.uc = ~state.sF & state.uT;
        state.vg = state.td | state.sx;
        state.uF = state.vg | state.sF;
        state.uZ = ~state.sx & state.vg;
        state.uf = ~state.uZ & state.sV;
        state.ug = ~state.uZ & state.sV;
        state.uZ = ~state.uZ & state.sV;
        state.uZ = state.sx ^ state.uZ;
        state.uZ = ~state.sF & state.uZ;
        state.tK = ~state.vg & state.sV;
        state.tK = state.sF | state.tK;
        // ve = sx & td; ug, vl, vx and tO are built from it, and tO = ve ^ (sV & ve), i.e. ve &
        // ~sV, is added into uF.
        state.ve = state.sx & state.td;
        state.ug ^= state.ve;
        state.vl = ~state.sF & state.ug;
        state.vx = state.sx & ~state.ve;
        state.tO = state.sV & state.ve;
        state.tO = state.ve ^ state.tO;
        state.uF ^= state.tO;
        // vs passes through td, tY, tt and uv before updating tq, and is then reused as tq & tI.
        state.vs = ~state.td & state.vs;
        state.vs ^= state.tY;
        state.vs = ~state.vs & state.tt;
        state.vs ^= state.uv;
        state.tq ^= state.vs;
        state.vs = state.tq & state.tI;
        // ut is selected by td, mixed with vd and gated by tt; vd is then replaced with td & ~sx.
        state.ut = ~state.td & state.ut;
        state.ut ^= state.vd;

        state.ut = ~state.ut & state.tt;
        state.vd = state.td & ~state.sx;
        // uv = ve ^ (sV & vd) feeds uc, then is gated by ud; uc is cleared in ux lanes and uF is
        // inverted within ud.
        state.uv = state.sV & state.vd;
        state.uv = state.ve ^ state.uv;
        state.uc ^= state.uv;
        state.uc = state.ud & state.uc;
        state.uc ^= state.uF;
        state.uc = ~state.ux & state.uc;
        state.uv = state.ud & state.uv;
        state.uF = state.sV & state.vd;
        state.uF = state.vg ^ state.uF;
        state.uF |= state.sF;
        state.uF ^= state.tR;
        state.uF = ~state.uF & state.ud;
        // un goes through td and uM into ut, and ut into sQ; ut is reused as sA ^ sQ, un and ut
        // both become sY & ~(sA ^ sQ), and uM = (sQ & ~sA) ^ sA equals sQ | sA.
        state.un = state.td | state.un;
        state.un = state.uM ^ state.un;
        state.ut = state.un ^ state.ut;
        state.sQ ^= state.ut;
        state.ut = state.sA ^ state.sQ;
        state.un = state.sY & ~state.ut;
        state.ut = ~state.ut & state.sY;
        state.uM = state.sQ & ~state.sA;
        state.uM = state.sA ^ state.uM;
        // tR is built twice from sV & ~td, first mixed with ve into vl, then with sx, sF, ug and
        // ud; ug is reused as sx & ~td for ve and vg.
        state.tR = state.sV & ~state.td;
        state.tR = state.ve ^ state.tR;
        state.vl ^= state.tR;
        state.vl = ~state.vl & state.ud;
        state.tR = state.sV & ~state.td;
        state.tR = state.sx ^ state.tR;
        state.tR = ~state.sF & state.tR;
        state.tR ^= state.ug;
        state.tR &= state.ud;
        state.ug = ~state.td & state.sx;
        state.ve = state.sV & state.ug;
        state.ve = state.td ^ state.ve;
        state.ve = state.ve | state.sF;
        // vg = ug ^ sV; tY and uT come from it with sF, tQ absorbs vg, and tR is cleared in ux
        // lanes.
        state.vg = state.ug ^ state.sV;
        state.tY = state.sF & state.vg;
        state.tY ^= state.uT;
        state.tY = state.ud & state.tY;
        state.uT = state.vg & ~state.sF;
        state.tQ = state.vg ^ state.tQ;
        state.tR = state.tQ ^ state.tR;
        state.tR = ~state.ux & state.tR;
        state.ug = state.sV & state.ug;

        state.ve = state.ug ^ state.ve;
        state.ve = state.ud & state.ve;
        // ug is now td ^ sx; tQ is rebuilt from it with sV, vd, sF, tO and ud, and uT = ug ^ sF
        // completes vl and tR before tR updates ti.
        state.ug = state.td ^ state.sx;
        state.tQ = ~state.ug & state.sV;
        state.tQ = state.vd ^ state.tQ;
        state.tQ = state.sF & state.tQ;
        state.tQ ^= state.tO;
        state.tQ = ~state.tQ & state.ud;
        state.uT ^= state.ug;

        state.tY ^= state.uT;
        state.tY |= state.ux;
        state.uT = state.ug ^ state.sF;
        state.vl ^= state.uT;
        state.tR = state.vl ^ state.tR;
        state.ti ^= state.tR;
        // ti and ta now set up masks as ta and ty did earlier: tR = (ti | ta) & ~tq, vl = ta &
        // ~ti, and further terms combine ti | ta with tI, vr or tq.
        state.tR = state.ti | state.ta;
        state.tR = ~state.tq & state.tR;
        state.vl = ~state.ti & state.ta;
        state.vs = state.vl ^ state.vs;
        state.vs = ~state.vs & state.tG;
        state.vl = state.ti | state.ta;
        state.vl = state.tI ^ state.vl;
        state.uT = state.vl & state.tq;
        state.vl = state.vl & state.tq;
        state.tO = state.ti | state.ta;
        state.tO = state.vr ^ state.tO;
        state.vd = ~state.tO & state.tq;
        state.vc = state.ti | state.vc;

        state.vc = state.ta ^ state.vc;
        // uU = (~ti & tE) ^ tE equals tE & ti, the same reduction used for ui; vA and ul take it
        // outside ta and sS.
        state.uU = ~state.ti & state.tE;
        state.uU = state.tE ^ state.uU;
        state.vA = ~state.ta & state.uU;
        state.ul = ~state.sS & state.uU;
        state.tL = ~state.ti & state.tI;
        state.tL = state.uo ^ state.tL;
        state.vl = state.tL ^ state.vl;
        state.vl = ~state.vl & state.tG;
        // tL = (ti | tE) ^ tE is ti & ~tE; tT and tL both become its ta lanes.
        state.tL = state.ti | state.tE;
        state.tL = state.tE ^ state.tL;
        state.tT = state.tL & state.ta;
        state.tL = state.tL & state.ta;
        // tH = ti | vh starts tX and uT; vh is then redefined as tI ^ (ti | vh) and read by vd and
        // tH.
        state.tH = state.ti | state.vh;
        state.tX = state.tq | state.tH;
        state.tX = state.tO ^ state.tX;
        state.vs = state.tX ^ state.vs;
        state.uT = state.tH ^ state.uT;
        state.uT = ~state.uT & state.tG;
        state.vh = state.ti | state.vh;
        state.vh = state.tI ^ state.vh;
        state.vd ^= state.vh;
        state.tH = ~state.ti & state.ta;

        // tH is rebuilt from ta & ~ti, vi, tq, vh and tG, and later absorbs tz; tX and tR read tU
        // & ~ti while tU is still ta & ~ty.
        state.tH = state.vi ^ state.tH;
        state.tH = ~state.tq & state.tH;
        state.tH = state.vh ^ state.tH;
        state.tH = state.tG & state.tH;
        state.tX = state.tU & ~state.ti;
        state.tX = state.ty ^ state.tX;
        state.tR = state.tX ^ state.tR;
        state.vl = state.tR ^ state.vl;
        state.tR = state.tU & ~state.ti;
        // tO = ta & ~(ti | tE), widened by sS; uQ and tz come from ti | tI and ti | uo, and tz =
        // (ti | uo) ^ uo leaves ti & ~uo.
        state.tO = state.ti | state.tE;
        state.tO = state.ta & ~state.tO;
        state.tO |= state.sS;
        state.uQ = state.ti | state.tI;
        state.tz = state.ti | state.uo;
        state.tz = state.vr ^ state.tz;
        state.tz = ~state.tq & state.tz;
        state.tz = state.uQ ^ state.tz;
        state.tH ^= state.tz;
        // tI becomes (tI ^ ti) & tq, mixed with tz and gated by tG; uQ and uT follow from tz and
        // vh.
        state.tI ^= state.ti;
        state.tI = state.tI & state.tq;
        state.tz = state.ti | state.uo;
        state.tz = state.uo ^ state.tz;
        state.tI ^= state.tz;
        state.tI = state.tG & state.tI;
        state.uQ = ~state.tq & state.tz;
        state.uQ ^= state.vh;
        state.uT ^= state.uQ;
        // tU is narrowed to lanes outside ti and mixed with vr; vr is then reused as vc ^ (tq &
        // ~tU), and vc and tX continue with ty, tE, tq and tG.
        state.tU = state.tU & ~state.ti;
        state.tU = state.vr ^ state.tU;
        state.vr = ~state.tU & state.tq;
        state.vr = state.vc ^ state.vr;
        state.vc = state.ti | state.ty;
        state.vc = ~state.vc & state.tq;
        state.vc = state.tX ^ state.vc;
        state.tI = state.vc ^ state.tI;
        state.vc = state.ti | state.tE;
        state.tX = ~state.ti & state.tq;
        state.tX = state.tR ^ state.tX;
        state.tX = ~state.tX & state.tG;

        state.tX = state.vr ^ state.tX;
        // vr is reused as tE ^ ti for vA and vi; uo is finished as ((uo ^ ti) & tq) ^ tz, inverted
        // within tG and mixed with vd.
        state.vr = state.tE ^ state.ti;
        state.vA = state.vr ^ state.vA;
        state.vA |= state.sS;
        state.uo = state.uo ^ state.ti;
        state.uo = state.uo & state.tq;
        state.uo = state.tz ^ state.uo;
        state.uo = ~state.uo & state.tG;
        state.uo = state.vd ^ state.uo;
        // vd and vi are built from vi ^ ti and vi & ~ti, both read while vi still holds ty & ~ta.
        state.vd = state.vi ^ state.ti;
        state.vd = ~state.vd & state.tq;
        state.vd = state.tU ^ state.vd;
        state.vd = state.tG & state.vd;
        state.vi = state.vi & ~state.ti;
        state.vi = state.ta ^ state.vi;
        state.vi = ~state.vi & state.tq;
        state.vd = state.vi ^ state.vd;
        state.vi = state.tE & ~state.ti;
        state.vi = state.ta | state.vi;
        state.vi = state.vr ^ state.vi;
        state.vi |= state.sS;
        // uf and ug meet here, and the chain through tK, uF, ve and tY ends in tm, which selects
        // the next terms.
        state.uf = state.ug ^ state.uf;

        state.tK = state.uf ^ state.tK;
        state.uF = state.tK ^ state.uF;
        state.tK = state.sF & state.ug;
        state.tK = state.vg ^ state.tK;
        state.ve = state.tK ^ state.ve;
        state.tY = state.ve ^ state.tY;
        state.tm ^= state.tY;
        // tY and ve both start as vb & ~tm; most following terms are some field & ~tm or tm |
        // field, then gated by uN, te or sW.
        state.tY = state.vb & ~state.tm;
        state.ve = ~state.tm & state.vb;
        state.ve = state.vz ^ state.ve;
        state.tK = state.uN & state.ve;
        state.vg = state.uE & ~state.tm;
        state.vg = state.uN & state.vg;
        state.uf = state.uV & ~state.tm;
        state.uf = state.vE ^ state.uf;
        state.uf = state.te & ~state.uf;
        state.tU = state.tm | state.sA;
        state.tU = state.tu ^ state.tU;
        state.tU = state.uN & state.tU;
        state.tz = state.sA & ~state.tm;
        state.tz = state.tu ^ state.tz;
        state.tR = state.sA & ~state.tm;
        state.tR = state.vb ^ state.tR;
        state.tR = state.uN & state.tR;
        state.uQ = state.sA & ~state.tm;

        state.uQ = state.vz ^ state.uQ;
        state.tR = state.uQ ^ state.tR;
        state.tR = state.te & ~state.tR;
        // vh = uN & ~(tm | uE); uw is rebuilt several times, each version read by vg, vf, uf or vE
        // before being replaced.
        state.uQ = state.tm | state.uE;
        state.vh = state.uN & ~state.uQ;
        state.uw = state.uV ^ state.tm;
        state.vg = state.uw ^ state.vg;
        state.uw = state.vb & ~state.tm;
        state.uw = state.sA ^ state.uw;
        state.uw |= state.uN;
        state.uw = state.tz ^ state.uw;
        state.vf = state.uK ^ state.tm;
        state.vf = state.uN & state.vf;
        state.vf = state.tY ^ state.vf;
        state.vf = state.te & ~state.vf;

        state.vf = state.uw ^ state.vf;
        state.uw = state.tm | state.uK;
        state.uw = state.uN & state.uw;
        state.uw = state.ve ^ state.uw;
        state.uf = state.uw ^ state.uf;
        state.uw = state.sA & ~state.tm;
        state.uw = state.uK ^ state.uw;
        state.uw = ~state.uw & state.uN;
        state.uV = ~state.tm & state.uV;
        state.uV = state.vb ^ state.uV;
        // vb is rebuilt from tm | sA, uE, uN and uQ, gated by te, mixed with vg and kept as sW &
        // ~vb; it is then joined with tR and ud.
        state.vb = state.tm | state.sA;
        state.vb = state.uE ^ state.vb;
        state.vb |= state.uN;
        state.vb ^= state.uQ;
        state.vb = state.te & state.vb;
        state.vb = state.vg ^ state.vb;
        state.vb = state.sW & ~state.vb;
        state.vz = state.tm | state.vz;
        state.vz = state.uE ^ state.vz;
        state.tK ^= state.vz;

        // vz = vE ^ tm gives vg and tz before being reused with uV, te and sW; its end value joins
        // uw and updates tp.
        state.vz = state.vE ^ state.tm;
        state.vg = state.uN & state.vz;
        state.vg = state.tz ^ state.vg;
        state.tz = state.vz ^ state.uN;
        state.tR = state.tz ^ state.tR;
        state.vb = state.tR ^ state.vb;
        state.vb = state.vb ^ state.ud;
        state.vz = state.uN & ~state.vz;
        state.vz = state.uV ^ state.vz;
        state.vz = state.te & state.vz;
        state.vz = state.vE ^ state.vz;
        state.vz = state.sW & ~state.vz;
        state.vE = state.sA & ~state.tm;
        state.vE = state.sA ^ state.vE;
        state.uw = state.vE ^ state.uw;
        state.uw = state.te & ~state.uw;
        state.uw = state.tK ^ state.uw;
        state.vz = state.uw ^ state.vz;
        state.tp ^= state.vz;
        // vz is reused again as uE ^ (tm | tu) to finish tU, which goes through te, vg, sW and vf
        // and updates sB.
        state.vz = state.tm | state.tu;
        state.vz = state.uE ^ state.vz;
        state.tU = state.vz ^ state.tU;
        state.tU = state.te & ~state.tU;
        state.tU ^= state.vg;
        state.tU = state.tU & state.sW;
        state.tU ^= state.vf;
        state.sB ^= state.tU;
        // tU is reused as tm | sA for vh; uK is narrowed to tm-clear lanes, gated by te and sW and
        // mixed with uf before it updates sP.
        state.tU = state.tm | state.sA;
        state.vh = state.tU ^ state.vh;
        state.uK = state.uK & ~state.tm;
        state.uK = state.te & state.uK;
        state.uK ^= state.vh;
        state.uK = state.sW & state.uK;
        state.uK ^= state.uf;
        state.sP ^= state.uK;
        // ug, still td ^ sx, is masked by sV and mixed with vx into uv; uv becomes 1 where ux is
        // set, is mixed with uF and is added into to.
        state.ug = state.sV & state.ug;
        state.ug = state.vx ^ state.ug;
        state.uv = state.ug ^ state.uv;
        state.uv = state.ux | state.uv;
        state.uv ^= state.uF;
        state.to ^= state.uv;
        // The last masks combine to, sY and tw: uv = to | sY, uF = (tw | uv) ^ sY, ug = (tw | to)
        // ^ to which is tw & ~to, and vx = to & ~tw; these stay in the state when process returns.
        state.uv = state.to | state.sY;
        state.uF = state.tw | state.uv;
        state.uF = state.sY ^ state.uF;
        state.ug = state.tw | state.to;
        state.ug = state.to ^ state.ug;
        state.vx = state.to & ~state.tw;
    }
}
