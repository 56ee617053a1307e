package com.gallatix.ubanquan.network.entity.nft.account_balance;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Wallet centre of the user: the wallets per currency and the on-chain asset summary.
 */
public class AccountBalanceInfoEntity extends BaseEntity {
    public List<WalletEntity> accountWalletVOS;
    public ChainWalletVO chainWalletVO;

    public List<WalletEntity> getAccountWalletVOS() {
        return accountWalletVOS;
    }

    public ChainWalletVO getChainWalletVO() {
        return chainWalletVO;
    }

    public static class ChainWalletVO extends BaseEntity {
        /**
         * Number of NFTs held.
         */
        public long productCount;
        /**
         * Their value in cents.
         */
        public long productCountValue;

        public long getProductCount() {
            return productCount;
        }

        public long getProductCountValue() {
            return productCountValue;
        }
    }
}
