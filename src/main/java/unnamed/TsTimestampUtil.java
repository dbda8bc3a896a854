package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Парсинг/встраивание таймкодов в MPEG-TS поток.
 *
 * Формат пакета: 188 байт, начинается с sync-byte 0x47.
 * PCR — в поле адаптации.
 * PTS — в PES-заголовке.
 *
 * Таймкоды — 33-битные числа, сдвиг выполняется по модулю 2^33.
 */
public final class TsTimestampUtil {

    // Размер пакета MPEG-TS.
    private static final int PKT = 188;
    // Байт синхронизации начала пакета.
    private static final byte SYNC = 0x47;

    /**
     * Читает первые встреченные таймкоды PCR и PTS в переданном буфере.
     * PCR — из первого пакета с PCR_flag в поле адаптации.
     * PTS — из первого PES-заголовка с PTS.
     * Возвращаемый TsTimestampPair содержит -1 для значения, которое не найдено.
     *
     * @param len   Количество байт в data, которые нужно анализировать.
     * @param data  Сырые байты TS.
     */
    public static TsTimestampPair readFirstTimestamps(int len, byte[] data) {
        long pcr = -1;
        long pts = -1;
        // Выравниваем.
        int pos = findAlignedSync(0, len, data);
        if (pos < 0) return new TsTimestampPair(pcr, pts);
        while (pos + PKT <= len) {
            if (data[pos] != SYNC) {
                // Синхронизация потеряна — ищем следующий sync-byte в пределах пакета.
                pos = findAlignedSync(pos, len, data);
                if (pos < 0) break;
                continue;
            }
            // сейчас pos указывает на начало пакета
            if (pcr < 0) pcr = readPcr(pos, data);
            if (pts < 0) {
                Pair3 header = readPesHeader(pos, data);
                pts = header != null ? ((Number) header.first).longValue() : -1L;
            }
            if (pcr >= 0 && pts >= 0) break;
            pos += PKT;
        }
        return new TsTimestampPair(pcr, pts);
    }

    /**
     * Читает последний PCR и наибольший PTS в data.
     * PTS сравниваются по модулю 2^33, так что переполнение счётчика учитывается.
     *
     * @param len   Количество байт в data, которые нужно анализировать.
     * @param data  Сырые байты TS.
     */
    public static TsTimestampPair readWrappedTimestamps(int len, byte[] data) {
        long pcr = -1;
        long pts = -1;
        long prevPts = -1;
        int pos = findAlignedSync(0, len, data);
        if (pos < 0) return new TsTimestampPair(pcr, pts);
        while (pos + PKT <= len) {
            if (data[pos] != SYNC) {
                // Синхронизация потеряна — ищем следующий sync-byte в пределах пакета.
                pos = findAlignedSync(pos, len, data);
                if (pos < 0) break;
                continue;
            }
            // сейчас pos указывает на начало пакета
            long pcrValue = readPcr(pos, data);
            Number pcrOut = pcrValue;
            if (pcrValue < 0) pcrOut = null;
            if (pcrOut != null) pcr = pcrOut.longValue();
            Pair3 ptsO = readPesHeader(pos, data);
            if (ptsO != null) {
                pts = ((Number) ptsO.first).longValue();
                if (prevPts >= 0) {
                    // pts - prevPts по модулю 33 бит,
                    // result > 2^32 делаем отрицательным.
                    long diff = pts - prevPts;
                    diff %= 8589934592L; // 2^33
                    if (diff > 4294967296L) diff -= 8589934592L; // 2^32  2^33
                    if (diff < -4294967296L) diff += 8589934592L;
                    if (diff > 0) prevPts = pts;
                }
                else prevPts = pts;
            }
            pos += PKT;
        }
        pts = prevPts;
        return new TsTimestampPair(pcr, pts);
    }

    /**
     * Возвращает пару (PTS, смещение PTS) для первого таймкода PES-заголовка
     * в пакете, или null, если его нет.
     */
    @SuppressWarnings("unchecked")
    public static Pair3 readPesHeader(int pktStart, byte[] data) {
        List offsets = TsTimestampUtil.findPesPayloadOffsets(pktStart, data);
        if (offsets == null) return null;
        Number first = (Integer) CollectionUtils.first(offsets);
        if (first == null) return null;
        int ptsPos = first.intValue();
        Long out = TsTimestampUtil.readPts(ptsPos, data);
        return new Pair3(out, ptsPos);
    }

    /**
     * Ищет sync-byte (0x47) начиная с pos в пределах одного пакета,
     * за которым через 188 и 376 байт (если они есть в data) тоже стоит sync-byte.
     * Возвращает -1, если такого байта нет.
     */
    private static int findAlignedSync(int pos, int len, byte[] data) {
        int limit = pos + PKT;
        while (pos < len && pos < limit) {
            if (data[pos] == SYNC) {
                boolean ok = true;
                for (int i = 1; i <= 2 && pos + i * PKT < len; i++) {
                    if (data[pos + i * PKT] != SYNC) {
                        ok = false;
                        break;
                    }
                }
                if (ok && pos + PKT <= len) return pos;
            }
            pos++;
        }
        return -1;
    }

    /**
     * Возвращает все offset таймкодов PES-пакета,
     * если он находится в указанном пакете.
     * Возвращаемый null или List: содержит 1 или 2 элемента,
     * где единственный или первый элемент содержит offset PTS
     */
    public static List findPesPayloadOffsets(int pos, byte[] data) {
        // payload_unit_start_indicator == 1.
        if ((data[pos + 1] & 0x40) == 0) return null;
        int afc = (data[pos + 3] >> 4) & 0x3;
        // Нет payload (только adaptation).
        if (afc != 1 && afc != 3) return null;
        int payloadOff = pos + 4;
        if (afc == 3) {
            // Пропускаем поле адаптации.
            int adaptLen = data[pos + 4] & 0xFF;
            payloadOff += 1 + adaptLen;
        }
        // Минимальный PES-заголовок: 9 + 5
        if (payloadOff + 14 > pos + PKT) return null;
        // PES packet start code prefix != 0x000001
        if (data[payloadOff] != 0x00
                || data[payloadOff + 1] != 0x00
                || data[payloadOff + 2] != 0x01) return null;
        // Проверка stream_id: у этих потоков нет PTS.
        int streamId = data[payloadOff + 3] & 0xFF;
        if (streamId == 0xBC // program stream map
                || streamId == 0xF8 // H.222.1 type E
                || streamId == 0xFF // program stream directory
                || streamId == 0xBE // padding
                || streamId == 0xBF) { // private stream 2
            return null;
        }
        else if (streamId == 0xF0 // ECM
                || streamId == 0xF1 // EMM
                || streamId == 0xF2) { // DSM CC
            return null;
        }
        // Смещение таймкода в PES-заголовке: payloadOff + 9.
        // PTS_DTS_flags — байт payloadOff + 7, биты 7-6.
        int ptsDtsFlags = (data[payloadOff + 7] >> 6) & 0x3;
        if (ptsDtsFlags == 0x2) return Collections.singletonList(payloadOff + 9); // только PTS
        else if (ptsDtsFlags == 0x3) {
            if (payloadOff + 19 <= pos + PKT) {
                return Arrays.asList(payloadOff + 9, payloadOff + 14); // PTS и DTS (+5 bytes)
            }
            else {
                return Collections.singletonList(payloadOff + 9); // PTS и DTS, но метки выходят за границы
            }
        }
        else return null; // нет PTS/DTS
    }

    /**
     * Читает 33-битную базу PCR из поля адаптации.
     * Возвращает -1, если поля адаптации нет, PCR_flag == 0 или длина адаптации < 7.
     */
    public static long readPcr(int pos, byte[] data) {
        int afc = (data[pos + 3] >> 4) & 0x3;
        if (afc != 0x2 && afc != 0x3) return -1;
        int len = data[pos + 4] & 0xFF;
        // adaptation_field_length < 7
        if (len < 7) return -1;
        // PCR_flag — бит 4 байта флагов адаптации.
        if ((data[pos + 5] & 0x10) == 0) return -1;
        // PCR занимает 6 байт: 33 бита base + 6 reserved + 9 bits extension.
        // byte[pos+6..pos+9] — старшие 32 бита base (без 1 бита),
        // бит 7 байта pos+10 — бит 0 base.
        return ((long)(data[pos +  6] & 0xFF) << 25)
             | ((long)(data[pos +  7] & 0xFF) << 17)
             | ((long)(data[pos +  8] & 0xFF) <<  9)
             | ((long)(data[pos +  9] & 0xFF) <<  1)
             | ((long)(data[pos + 10] & 0x80) >>  7); // бит 7 из 10-го байта
    }

    /**
     * Читает 33-битный PTS из PES заголовка.
     * Смещение pos указывает на первый байт 5-байтовой упаковки PTS.
     */
    public static long readPts(int pos, byte[] data) {
        return ((long)(data[pos]     & 0x0E) << 29) // биты 32-30 (биты 3-1 первого байта, 0x0E = 0000_1110)
             | ((long)(data[pos + 1] & 0xFF) << 22) // биты 29-22
             | ((long)(data[pos + 2] & 0xFE) << 14) // биты 21-15
             | ((long)(data[pos + 3] & 0xFF) <<  7) // биты 14-7
             | ((long)(data[pos + 4] & 0xFE) >>  1); // биты 6-0
    }

    /**
     * Сдвигает PCR и PTS/DTS всех пакетов в data на deltaMs (по модулю 2^33).
     */
    public static void writeTimestamps(long deltaMs, byte[] data, int len) {
        // Приводим смещение к диапазону [0, 2^33).
        long deltaPcr = (deltaMs % 8589934592L + 8589934592L) % 8589934592L;
        int pos = findAlignedSync(0, len, data);
        if (pos < 0) return;
        while (pos + PKT <= len) {
            if (data[pos] != SYNC) {
                // Синхронизация потеряна — ищем следующий sync-byte в пределах пакета.
                pos = findAlignedSync(pos, len, data);
                if (pos < 0) return;
                continue;
            }
            long pcrAddr;
            long pts;
            int ptsAddr;
            pcrAddr = readPcr(pos, data);
            if (pcrAddr >= 0) {
                pcrAddr = (pcrAddr + deltaPcr) % 8589934592L;

                data[pos + 6] = (byte) (pcrAddr >> 25);
                data[pos + 7] = (byte) (pcrAddr >> 17);
                data[pos + 8] = (byte) (pcrAddr >> 9);
                data[pos + 9] = (byte) (pcrAddr >> 1);
                int byt = pos + 10;
                int bit7 = ((int)(pcrAddr & 0x01)) << 7;
                data[byt] = (byte)((data[byt] & 0x7F) | bit7);
            }
            List ptsOut = TsTimestampUtil.findPesPayloadOffsets(pos, data);
            if (ptsOut != null) {
                for (Object pNum : ptsOut) {
                    ptsAddr = ((Number) pNum).intValue();
                    pts = TsTimestampUtil.readPts(ptsAddr, data);
                    pts = (pts + deltaPcr) % 8589934592L;

                    // Упаковываем 33-битное значение обратно в 5 байт.
                    // Байты записываются в то же место ptsAddr (с сохранением старших бит флагов).
                    // 0xF1 = 1111_0001: маска сохраняет 4-битный префикс и marker_bit.
                    data[ptsAddr]     = (byte)((data[ptsAddr] & 0xF1) | ((int)((pts >> 30) & 0x07) << 1)); // биты 32-30 -> биты 3-1
                    data[ptsAddr + 1] = (byte)( pts >> 22);                    // биты 29-22
                    data[ptsAddr + 2] = (byte)((((pts >> 15) & 0x7F) << 1) | 1);
                    data[ptsAddr + 3] = (byte)( pts >> 7);
                    data[ptsAddr + 4] = (byte)(((pts & 0x7F) << 1) | 1);
                }
            }
            pos += PKT;
        }
    }
}
